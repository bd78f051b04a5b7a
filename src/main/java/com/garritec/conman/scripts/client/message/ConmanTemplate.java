/*
 * Velocity source of the message: a conmanMsg root holding the command element and one execid
 * element per entry of executiveList.
 */
package com.garritec.conman.scripts.client.message;

public interface ConmanTemplate {

	public static final String LS = System.getProperty("line.separator");

	public final String commanMessage = "<conmanMsg>"+LS+
										"<command>$command</command>"+LS+
										"#foreach( $executive in $executiveList ) " + LS +
										"<execid>$executive</execid>" + LS + 
										"#end"+LS+"</conmanMsg>";
}
