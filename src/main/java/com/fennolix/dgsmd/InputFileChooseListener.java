/*
 * Callback that receives a file-choice result and its returned Intent.
 */
package com.fennolix.dgsmd;

import android.content.Intent;

public interface InputFileChooseListener {
	void onInputFileChoose(int resultCode, int resultCodeChoose, Intent data);
}
