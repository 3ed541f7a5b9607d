package com.cyviren.core;

public interface ConnectionListener {
	void report(String address, Notifier notifier);

	int count();
}
