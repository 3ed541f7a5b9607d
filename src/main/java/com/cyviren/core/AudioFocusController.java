package com.cyviren.core;

public interface AudioFocusController {
	void update(int position);
	
	void dismiss();
}
