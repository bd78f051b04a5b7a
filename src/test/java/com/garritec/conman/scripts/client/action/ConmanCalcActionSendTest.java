/*
 * Sends each ConmanCalcAction command through a context that is bound once per class to one shared
 * embedded broker, then checks the exact XML text that arrives on the queue. Each test consumes
 * exactly the one message it sends, so a test that left a message behind would shift what the
 * later tests read.
 */
package com.garritec.conman.scripts.client.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garritec.conman.scripts.client.bo.ConmanCalcActionType;
import com.garritec.conman.scripts.client.factory.ConmanContext;
import com.garritec.conman.scripts.client.factory.ConmanInitialContext;
import com.garritec.conman.scripts.client.message.ConmanMessageTemplate;

import java.util.Arrays;
import java.util.Collections;
import java.util.Properties;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class ConmanCalcActionSendTest {

	private static final String LS = System.lineSeparator();
	/**
	 * Static so that the broker started in initContext stays up for every test and is stopped only
	 * in stopBroker.
	 */
	private static EmbeddedBroker broker = new EmbeddedBroker();

	@BeforeClass
	public static void initContext() throws Exception {
		Properties props = new Properties();
		props.setProperty( ConmanContext.CONMAN_INITIAL_CONTEXT_FACTORY, "org.apache.activemq.jndi.ActiveMQInitialContextFactory" );
		props.setProperty( ConmanContext.CONMAN_PROVIDER_URL, broker.start() );
		props.setProperty( ConmanContext.CONMAN_QUEUE, EmbeddedBroker.QUEUE );
		assertTrue( ConmanInitialContext.getInstance().init( props ) );
	}

	@AfterClass
	public static void stopBroker() throws Exception {
		broker.stop();
	}

	/**
	 * Builds the expected text: message("ADD", 3, 1) yields <conmanMsg>, <command>ADD</command>,
	 * <execid>3</execid>, <execid>1</execid> and </conmanMsg>, each of them except the last
	 * followed by the platform line separator.
	 */
	static String message(String command, long... ids) {
		StringBuilder text = new StringBuilder( "<conmanMsg>" + LS + "<command>" + command + "</command>" + LS );
		for( long id : ids ) text.append( "<execid>" ).append( id ).append( "</execid>" ).append( LS );
		return text.append( "</conmanMsg>" ).toString();
	}

	@Test
	public void addSendsEachIdInOrder() throws Exception {
		new ConmanCalcAction().addConman( Arrays.asList( 3L, 1L, 2L ) );
		assertEquals( message( "ADD", 3, 1, 2 ), broker.receive() );
	}

	@Test
	public void updateSendsEachId() throws Exception {
		new ConmanCalcAction().updateConman( Arrays.asList( 10L, 20L ) );
		assertEquals( message( "UPDATE", 10, 20 ), broker.receive() );
	}

	@Test
	public void deleteSendsEachId() throws Exception {
		new ConmanCalcAction().deleteConman( Arrays.asList( 1L, 2L ) );
		assertEquals( message( "DELETE", 1, 2 ), broker.receive() );
	}

	@Test
	public void refreshSendsOnlyTheCommand() throws Exception {
		new ConmanCalcAction().refreshConman();
		assertEquals( message( "REFRESH" ), broker.receive() );
	}

	@Test
	public void mergeTemplateWithoutIds() {
		ConmanMessageTemplate template = new ConmanMessageTemplate();
		// A null id list gives no message at all, while the empty list below still gives a message
		// with the command alone.
		assertNull( template.mergeTemplate( null, ConmanCalcActionType.ADD ) );
		assertEquals( message( "DELETE" ), template.mergeTemplate( Collections.<Long>emptyList(), ConmanCalcActionType.DELETE ) );
	}
}
