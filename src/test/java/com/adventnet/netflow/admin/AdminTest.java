/*
 * Tests DefaultUtils licence handling, the UpgradeUtils multipart reader, and the RunTime and port
 * settings against the test database. Each licence test deletes its router through TestDB, adds an
 * interface row with a chosen STATUS, drives handleLicense and reads STATUS back. The refusal test
 * expires the trial through TestDB.expireTrial and deletes the returned file in finally, so the
 * expiry does not outlast the test. The settings test writes properties files under jboss.home.dir
 * and deletes them at the end.
 */
package com.adventnet.netflow.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.adventnet.netflow.flow.util.NetFlowParamsHandler;
import com.adventnet.netflow.flow.util.NetFlowUtil;
import com.adventnet.netflow.utils.DBUtil;
import com.adventnet.netflow.utils.NetFlowClientException;
import com.adventnet.netflow.utils.TestDB;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;
import javax.mail.internet.MimeMultipart;

import org.junit.Test;

/** Licence management, the licence upload and the run-time settings. */
public class AdminTest
{
	/**
	 * Reuses the router with this IP when one exists, else inserts it, taking DBUtil.update's
	 * return as the new generated ID. IF_INDEX is System.nanoTime() modulo 100000, so a value of
	 * 1234567891 gives 67891, which keeps repeated calls from reusing one index.
	 */
	String addInterface(String ip, int state) throws Exception
	{
		String rID = DBUtil.queryValue("select ROUTER_ID from NetFlow_Router where ROUTER_IP = ?", new Object[]{ip});
		if(rID == null)
		{
			rID = String.valueOf(DBUtil.update("insert into NetFlow_Router (ROUTER_IP, ROUTER_DISPLAYNAME) values (?, ?)", new Object[]{ip, ip}));
		}
		return String.valueOf(DBUtil.update("insert into NetFlow_Interface (ROUTER_ID, IF_INDEX, STATUS) values (?, ?, ?)",
			new Object[]{rID, new Long(System.nanoTime() % 100000), new Integer(state)}));
	}

	/**
	 * Returns STATUS as a string, or null once the row is gone, which the delete step relies on.
	 */
	String state(String id) throws Exception
	{
		return DBUtil.queryValue("select STATUS from NetFlow_Interface where INTERFACE_ID = ?", new Object[]{id});
	}

	@Test
	public void interfacesAreUnmanagedManagedAndDeleted() throws Exception
	{
		TestDB.deleteRouter("10.6.6.6");
		Vector ids = new Vector();
		ids.add(addInterface("10.6.6.6", 0));
		DefaultUtils utils = new DefaultUtils();
		// Each action must return true: STATUS goes from 0 to 2 on unmanage and back to 0 on
		// manage, and the row disappears on delete.
		assertTrue(utils.handleLicense(ids, "unmanage"));
		assertEquals("2", state((String) ids.get(0)));
		assertTrue(utils.handleLicense(ids, "manage"));
		assertEquals("0", state((String) ids.get(0)));
		assertTrue(utils.handleLicense(ids, "delete"));
		assertEquals(null, state((String) ids.get(0)));
	}

	@Test
	public void managingPastTheLicensedCountIsRefused() throws Exception
	{
		TestDB.deleteRouter("10.6.6.7");
		Vector ids = new Vector();
		ids.add(addInterface("10.6.6.7", 2));
		File start = TestDB.expireTrial();
		try
		{
			// With the trial expired, 0 licences must be available and manage must throw
			// NetFlowClientException instead of returning; fail() runs only if it returns.
			assertEquals(0, new DefaultUtils().getAvailableLicense());
			new DefaultUtils().handleLicense(ids, "manage");
			fail("managed past the licence");
		}
		catch(NetFlowClientException e)
		{
			// The refusal must leave the interface unmanaged, STATUS still 2.
			assertEquals("2", state((String) ids.get(0)));
		}
		finally
		{
			start.delete();
		}
	}

	@Test
	public void uploadIsReadAsMultipart() throws Exception
	{
		// Two form-data parts split by the boundary XX, a file part and a plain name field; the
		// closing --XX-- ends the body.
		String body = "--XX\r\nContent-Disposition: form-data; name=\"file\"; filename=\"a.xml\"\r\n\r\nlicence\r\n"
			+ "--XX\r\nContent-Disposition: form-data; name=\"name\"\r\n\r\na.xml\r\n--XX--\r\n";
		// UpgradeUtils is passed to MimeMultipart as its DataSource, with the content type that
		// names the boundary.
		MimeMultipart parts = new MimeMultipart(new UpgradeUtils(new ByteArrayInputStream(body.getBytes()), "multipart/form-data; boundary=XX"));
		assertEquals(2, parts.getCount());
		// Part 1 is the name field, so its content is the text a.xml.
		assertEquals("a.xml", parts.getBodyPart(1).getDataHandler().getContent().toString());
	}

	@Test
	public void runTimeSettingsAreSaved() throws Exception
	{
		// Keys as the run-time form posts them; the asserts show topCount stored as topcount and
		// sComm as community in the default SNMP properties.
		Hashtable settings = new Hashtable();
		settings.put("sComm", "private");
		settings.put("sPort", "1161");
		settings.put("topCount", "25");
		settings.put("logLevel", "FINE");
		new RunTime().updateRunTime(settings);
		Properties props = new Properties();
		props.setProperty(NetFlowParamsHandler.NETFLOW_SERVICE, "9997");
		// Only the NetFlow service port changes; the web service port must stay at 8080.
		NetFlowParamsHandler.getInstance().updatePortXml(props);
		assertEquals("25", NetFlowUtil.getDefaultSnmpProperties().getProperty("topcount"));
		assertEquals("private", NetFlowUtil.getDefaultSnmpProperties().getProperty("community"));
		assertEquals(9997, NetFlowParamsHandler.getInstance().getPort(NetFlowParamsHandler.NETFLOW_SERVICE));
		assertEquals(8080, NetFlowParamsHandler.getInstance().getPort(NetFlowParamsHandler.WEB_SERVICE));
		// Deleting the written files keeps these settings from reaching later runs.
		new File(System.getProperty("jboss.home.dir"), "conf/runtime.properties").delete();
		new File(System.getProperty("jboss.home.dir"), "conf/ports.properties").delete();
	}
}
