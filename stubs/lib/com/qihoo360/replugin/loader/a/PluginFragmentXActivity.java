// Stand-in for RePlugin's PluginFragmentXActivity (plugin host, not served): the plugin screen is built into the app, so it is a plain AppCompatActivity.
package com.qihoo360.replugin.loader.a;

import androidx.appcompat.app.AppCompatActivity;

public class PluginFragmentXActivity extends AppCompatActivity {
}
