package com.zalderix.police.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalderix.police.R;

/**
 * The "invited" tab of the invite screen: the invited users (argument "mList") who have not
 * finished yet.
 */
public class AlreadyFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_invite_list, container, false);
        CompleteFragment.showList(view, getArguments(), "暂无已邀请的好友");
        return view;
    }
}
