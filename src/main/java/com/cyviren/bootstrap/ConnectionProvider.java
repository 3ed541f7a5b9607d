package com.cyviren.bootstrap;

import com.cyviren.bluetooth.BluetoothVoiceRecorder;
import com.cyviren.bluetooth.BluetoothVtcpRemoteDevice;
import com.cyviren.vdrivo.ServiceLocator;
import com.cyviren.voice.MicrophoneVoiceRecord;
import com.cyviren.voice.VoiceRecord;
import com.cyviren.core.voicecore.AudioSource;
import com.cyviren.voicecore.audio.AudioSourceProvider;
import com.cyviren.voicecore.audio.VoiceSink;

/**
 * dataSource stays null until connect() runs, so getDataSource() returns null before the first
 * connect.
 */
public class ConnectionProvider implements AudioSourceProvider {
	protected VoiceRecord dataSource = null;

	public ConnectionProvider() {
		MicrophoneVoiceRecord.startWriteThread();
		BluetoothVoiceRecorder.clearInstance();
	}
	
	@Override
	public AudioSource getDataSource() {
		return dataSource ;
	}

	@Override
	public void connect() {
		// record through the bluetooth device when it is connected, otherwise through the microphone
		if(ServiceLocator.getSmsHandler().isConnected()){
			// The cast requires getSmsHandler() to return a BluetoothVtcpRemoteDevice; any other
			// type throws ClassCastException here.
			dataSource = BluetoothVoiceRecorder.getInstance((BluetoothVtcpRemoteDevice) ServiceLocator.getSmsHandler()) ;
		}else{
			dataSource = MicrophoneVoiceRecord.getInstance() ;
		}
		
		// The cast fixes the static type of null, so the call resolves to the VoiceSink parameter
		// even if setVoiceSink is overloaded.
		dataSource.setVoiceSink((VoiceSink)null);
	}

}
