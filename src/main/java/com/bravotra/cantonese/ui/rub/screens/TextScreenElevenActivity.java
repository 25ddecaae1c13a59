/*
 * Shows a fixed screen by setting one layout resource as the activity's content view when it is
 * created; it has no other logic.
 */
package com.bravotra.cantonese.ui.rub.screens;

import android.app.Activity;
import android.os.Bundle;

import com.bravotra.cantonese.R;

public class TextScreenElevenActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.text_com_bravotra_cantonese_ui_rub_zkcoygb32_activity_jbroul11);
    }

}
