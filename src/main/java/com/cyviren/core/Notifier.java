package com.cyviren.core;

public interface Notifier {
	void onChanged(String name, boolean enabled);
}
