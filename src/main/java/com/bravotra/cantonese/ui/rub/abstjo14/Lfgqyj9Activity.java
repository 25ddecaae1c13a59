/*
 * Activity that sets one fixed layout as its content once the superclass onCreate has run, and
 * adds nothing else.
 */
package com.bravotra.cantonese.ui.rub.abstjo14;

import android.app.Activity;
import android.os.Bundle;

import com.bravotra.cantonese.R;

public class Lfgqyj9Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.text_com_bravotra_cantonese_ui_rub_abstjo14_activity_lfgqyj9);
    }
}
