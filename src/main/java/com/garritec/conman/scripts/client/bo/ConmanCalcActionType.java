/*
 * Command types whose toString values are written into the message's command element; each
 * override returns the constant's own name.
 */
package com.garritec.conman.scripts.client.bo;

public enum ConmanCalcActionType {

	ADD {
		@Override
		public String toString(){
			return "ADD";
		}
	}, 
	UPDATE {
		@Override
		public String toString(){
			return "UPDATE";
		}
	}, 
	DELETE {
		@Override
		public String toString(){
			return "DELETE";	
		}
	}, 
	REFRESH {
		@Override
		public String toString(){
			return "REFRESH";
		}
	}, 
	UNKNOWN {
		@Override
		public String toString(){
			return "UNKNOWN";
		}
	};
}
