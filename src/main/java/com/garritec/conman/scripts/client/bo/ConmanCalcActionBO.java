/*
 * Holder pairing a command type with a list of Long ids; the fields are public and also exposed
 * through getters and setters.
 */
package com.garritec.conman.scripts.client.bo;

import java.util.List;

public class ConmanCalcActionBO {

	public ConmanCalcActionType conmanCalcAction;
	public List<Long> executiveList;

	public ConmanCalcActionType getConmanCalcAction() {
		return conmanCalcAction;
	}

	public void setConmanCalcAction(ConmanCalcActionType conmanCalcAction) {
		this.conmanCalcAction = conmanCalcAction;
	}

	public List<Long> getExecutiveList() {
		return executiveList;
	}

	public void setExecutiveList(List<Long> executiveList) {
		this.executiveList = executiveList;
	}
}
