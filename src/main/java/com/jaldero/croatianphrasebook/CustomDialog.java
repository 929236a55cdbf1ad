/*
 * A Dialog that only passes its context and a style resource to the superclass.
 */
package com.jaldero.croatianphrasebook;

import android.app.Dialog;
import android.content.Context;

public class CustomDialog extends Dialog{

    public CustomDialog(Context context, int dialogStyle) {
        super(context, dialogStyle);
    }
}
