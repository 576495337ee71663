package com.zalderix.police.walkietalkie.page;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the walkie-talkie screens. Each screen draws its own title bar from its layout, so it
 * runs under a theme without an action bar.
 */
public class Basepage extends AppCompatActivity {
}
