/*
 * Declares an empty Activity subclass with no layout or behaviour of its own.
 */
package com.zalderix.police.Activity;

import android.app.Activity;

public class EditMenuActivity2 extends Activity {
}
