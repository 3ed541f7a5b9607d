/*
 * Holds the data for a CALL command: a list of phone numbers and a name, with checks that report
 * whether either is present. The numbers can be replaced as a whole list or reduced to a single
 * value.
 */
package com.cyviren.command;

import android.content.Context;

import java.util.ArrayList;

/**
 * Voice command of type CALL holding phone numbers and a name.
 */
public class CallCommand extends VoiceCommand {
	private ArrayList<String> numbers = new ArrayList<String>();
	private String name = "";

	public CallCommand(Context context) {
		super(context);
	}

	public String getFirstNumber() {
		// Throws IndexOutOfBoundsException when the list is empty, so check hasNumbers first.
		return numbers.get(0);
	}

	public ArrayList<String> getNumbers() {
		return numbers;
	}

	public void setNumber(String value) {
		this.numbers.clear();
		this.numbers.add(value);
	}

	public void setNumbers(ArrayList<String> numbers) {
		// Keeps the caller's list itself, so a later setNumber clears and refills that same list.
		this.numbers = numbers;
	}

	public boolean hasNumbers() {
		return this.numbers.size() > 0;
	}

	protected boolean hasMultipleNumbers() {
		return this.numbers.size() > 1;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String value) {
		this.name = value;
	}

	public boolean hasName() {
		// Also guards against null, since setName stores whatever it is given.
		return this.name != null && !this.name.isEmpty();
	}

	@Override
	public String getType() {
		return "CALL";
	}

}
