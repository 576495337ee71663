/*
 * Returns the owner's TalkViewModel through Koin's getViewModel, forwarding the optional qualifier
 * and parameter definition. Each call resolves through the owner's ViewModel store, so repeated
 * calls for one owner give the same instance.
 */
package com.zalderix.walkietalkie.talkpage.ui

import androidx.lifecycle.ViewModelStoreOwner
import com.zalderix.walkietalkie.talkpage.viewmodel.TalkViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class PushRoomViewModelLambda(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val function: ParametersDefinition?,
) : () -> TalkViewModel {
    override fun invoke() = owner.getViewModel(TalkViewModel::class, qualifier, function)
}
