package com.cyviren.core;

public interface UpdateCheckListener {
    public void accept(UpdateInfo info);
}
