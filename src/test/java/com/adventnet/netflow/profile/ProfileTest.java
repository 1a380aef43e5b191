/*
 * Tests GroupList and GroupConfiguration for router groups, UserManagement for users, the Jetty
 * JDBCLoginService realm reading the same user tables, and how NetFlowDOBean narrows what a user
 * sees once UserFilter.setUser names them. setUp removes the three test routers, any group named
 * testlab or MARKUP, and the testop user with its roles and group links, then starts a realm on
 * the test database properties. tearDown stops the realm and clears the thread's user, so the next
 * test again sees everything. Page tests render JSPs through TestConsole and search the HTML.
 */
package com.adventnet.netflow.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.adventnet.netflow.utils.DBUtil;
import com.adventnet.netflow.utils.NetFlowClientException;
import com.adventnet.netflow.utils.NetFlowDOBean;
import com.adventnet.netflow.utils.RouterBean;
import com.adventnet.netflow.utils.RouterInterfaceBean;
import com.adventnet.netflow.utils.TestConsole;
import com.adventnet.netflow.utils.TestDB;
import com.adventnet.netflow.utils.UserFilter;

import java.util.Hashtable;
import java.util.Vector;

import org.eclipse.jetty.security.JDBCLoginService;
import org.eclipse.jetty.server.UserIdentity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Groups of routers, and users that log in through the realm's tables with their groups. */
public class ProfileTest
{
	/**
	 * Holds tags and an ampersand, so the page test can check that each is encoded.
	 */
	static final String MARKUP = "<i>pagelab</i> & co";
	JDBCLoginService realm;

	@Before
	public void setUp() throws Exception
	{
		TestDB.deleteRouter("10.8.8.1");
		TestDB.deleteRouter("10.8.8.2");
		TestDB.deleteRouter("10.8.8.3");
		Vector groups = DBUtil.query("select GROUP_ID from NetFlow_Group where GROUP_NAME in ('testlab', ?)", new Object[]{MARKUP});
		for(int i = 0; i < groups.size(); i++)
		{
			new GroupList().deleteGroup(Integer.parseInt((String) ((Vector) groups.get(i)).get(0)));
		}
		// Role and group links go before the user row, because their subqueries find the USER_ID
		// through that row; deleting the user first would leave them behind.
		DBUtil.update("delete from NetFlow_UserRoles where USER_ID in (select USER_ID from NetFlow_Users where USER_NAME = 'testop')", null);
		DBUtil.update("delete from User_Group where USER_ID in (select USER_ID from NetFlow_Users where USER_NAME = 'testop')", null);
		DBUtil.update("delete from NetFlow_Users where USER_NAME = 'testop'", null);
		// Realm name and properties file for the realm that reads the tables UserManagement
		// writes; started here and stopped in tearDown.
		realm = new JDBCLoginService("NetFlow", "src/test/resources/netflow-db.properties");
		realm.start();
	}

	@After
	public void tearDown() throws Exception
	{
		realm.stop();
		UserFilter.setUser(null);
	}

	RouterBean router(String ip) throws Exception
	{
		// The ID from DBUtil.update is narrowed to int; the IP serves as both the IP and the
		// display name.
		int id = (int) DBUtil.update("insert into NetFlow_Router (ROUTER_IP, ROUTER_DISPLAYNAME) values (?, ?)", new Object[]{ip, ip});
		return new RouterBean(id, ip, ip);
	}

	int createGroup() throws Exception
	{
		return createGroup("testlab");
	}

	/**
	 * Creates three routers but moves only the first two into the group, so the group must list
	 * exactly two and the third stays outside it. The creation message must match before the ID is
	 * read back by name, since handleGroupUpdation returns only text.
	 */
	int createGroup(String name) throws Exception
	{
		GroupConfiguration config = new GroupConfiguration();
		RouterBean first = router("10.8.8.1");
		RouterBean second = router("10.8.8.2");
		router("10.8.8.3");
		config.populateLeftRight("add", 0);
		config.moveRouterLeftToRight(first);
		config.moveRouterLeftToRight(second);
		Hashtable group = new Hashtable();
		group.put("task", "add");
		group.put("groupID", "0");
		group.put("groupName", name);
		group.put("groupDesc", "");
		assertEquals("Group " + name + " has been created", config.handleGroupUpdation(group));
		return Integer.parseInt(DBUtil.queryValue("select GROUP_ID from NetFlow_Group where GROUP_NAME = ?", new Object[]{name}));
	}

	/**
	 * Builds the user form: the task key (addField, editField or deleteField) set to "true" picks
	 * the action, group holds the access level, and groupList maps group ID to Group, left empty
	 * when groupID is 0.
	 */
	Hashtable user(String task, String password, String level, int groupID)
	{
		Hashtable user = new Hashtable();
		user.put("userName", "testop");
		user.put("passWord", password);
		user.put("group", level);
		user.put(task, "true");
		Hashtable groups = new Hashtable();
		if(groupID != 0)
		{
			groups.put(new Integer(groupID), new Group(groupID, "testlab"));
		}
		user.put("groupList", groups);
		return user;
	}

	@Test
	public void groupWithTwoRoutersIsListedFiltersTheHomePageAndIsDeleted() throws Exception
	{
		int groupID = createGroup();
		// getGroupList keys each entry as ID, tab, name, with the group's routers as the value.
		Vector routers = (Vector) new GroupList().getGroupList().get(groupID + "\ttestlab");
		assertEquals(2, routers.size());
		// No user is set on the thread, so seesAll holds and only the group filter narrows the
		// list.
		Vector shown = new NetFlowDOBean().getRouterList(groupID, true, true);
		assertEquals(2, shown.size());
		assertEquals("10.8.8.1", ((RouterInterfaceBean) shown.get(0)).getRouterBean().getRouterIP());
		assertTrue(new GroupList().deleteGroup(groupID));
		// After deleteGroup, the key is gone from the list.
		assertNull(new GroupList().getGroupList().get(groupID + "\ttestlab"));
	}

	@Test
	public void groupNameWithMarkupIsShownAsTextInTheMenusAndGroupLists() throws Exception
	{
		int groupID = createGroup(MARKUP);
		new UserManagement().handleUserUpdate(user("addField", "secret", "Operator", groupID));
		String userID = DBUtil.queryValue("select USER_ID from NetFlow_Users where USER_NAME = 'testop'", null);
		// An insert-select gives the group's first router a managed interface, so the report pages
		// have one to open.
		String iI = String.valueOf(DBUtil.update("insert into NetFlow_Interface (ROUTER_ID, IF_INDEX, LINK_NAME, STATUS) select ROUTER_ID, 1, 'lan', 0 from NetFlow_Router where ROUTER_IP = '10.8.8.1'", null));
		String report = "iI=" + iI + "&groupID=-1&groupName=All+Devices";
		String[] pages = {"applicationList.jsp", "licenseManage.jsp", "groupList.jsp", "runTime.jsp", "userManagementForm.jsp?first=true&priv=Operator",
			"edituserdetails.jsp?first=true&task=edit&userID=" + userID, "traffic.jsp?" + report, "application.jsp?app=ApplicationIN&" + report,
			"conversation.jsp?app=ApplicationIN&" + report, "index.jsp"};
		// Each page must not contain the raw markup and must show it HTML-encoded; every page but
		// index.jsp must also carry it URL-encoded in a grDisp parameter.
		for(int i = 0; i < pages.length; i++)
		{
			String page = TestConsole.page("/jspui/" + pages[i]);
			assertFalse(pages[i], page.contains("<i>pagelab"));
			assertTrue(pages[i], page.contains(">&lt;i&gt;pagelab&lt;/i&gt; &amp; co<"));
			assertTrue(pages[i], page.contains("grDisp=%3Ci%3Epagelab%3C%2Fi%3E+%26+co\"") || pages[i].equals("index.jsp"));
		}
	}

	@Test
	public void groupWithoutNameOrRoutersOrWithATakenNameIsRefused() throws Exception
	{
		createGroup();
		GroupConfiguration config = new GroupConfiguration();
		config.populateLeftRight("add", 0);
		Hashtable group = new Hashtable();
		group.put("task", "add");
		group.put("groupID", "0");
		group.put("groupName", " ");
		group.put("groupDesc", "");
		// The checks come in order: a blank name first, then no router chosen, then, once a router
		// is moved in, the taken name. Each returns its message without creating a group.
		assertEquals("Please enter the group name", config.handleGroupUpdation(group));
		group.put("groupName", "testlab");
		assertEquals("Please select at least one router for the group", config.handleGroupUpdation(group));
		config.moveRouterLeftToRight(router("10.8.8.9"));
		assertEquals("A group named testlab already exists", config.handleGroupUpdation(group));
		TestDB.deleteRouter("10.8.8.9");
	}

	@Test
	public void addedOperatorLogsInWithItsRoleAndSeesOnlyItsGroup() throws Exception
	{
		int groupID = createGroup();
		new UserManagement().handleUserUpdate(user("addField", "secret1", "Operator", groupID));
		// The realm reads the password and role that UserManagement wrote: Operator is granted,
		// userManagement is not, and a wrong password gives null.
		UserIdentity identity = realm.login("testop", "secret1");
		assertTrue(identity.isUserInRole("Operator", null));
		assertFalse(identity.isUserInRole("userManagement", null));
		assertNull(realm.login("testop", "wrong"));
		UserFilter.setUser("testop");
		// As testop, the user sees only the one group and, through it, its two routers, not the
		// third router.
		assertEquals(1, new NetFlowDOBean().getGroupNames().size());
		assertEquals(2, new NetFlowDOBean().getRouterList(-1, true, true).size());
	}

	@Test
	public void editedUserLogsInWithTheNewPasswordAndLosesTheGroup() throws Exception
	{
		int groupID = createGroup();
		UserManagement users = new UserManagement();
		users.handleUserUpdate(user("addField", "secret1", "Operator", groupID));
		// The edit passes an empty groupList, which removes the group link, and a new password
		// that replaces the old one at login.
		users.handleUserUpdate(user("editField", "secret2", "Operator", 0));
		assertNull(realm.login("testop", "secret1"));
		assertTrue(realm.login("testop", "secret2").isUserInRole("Operator", null));
		UserFilter.setUser("testop");
		assertEquals(0, new NetFlowDOBean().getGroupNames().size());
		// After the delete, the realm no longer finds the user, so even the latest password fails.
		users.handleUserUpdate(user("deleteField", "", "Operator", 0));
		assertNull(realm.login("testop", "secret2"));
	}

	@Test
	public void userWithoutNameOrAccessLevelOrWithATakenNameIsRefused() throws Exception
	{
		UserManagement users = new UserManagement();
		String[][] cases = {{"", "Operator", "Please enter the user name"}, {"testop2", "Nobody", "Please select a valid Access Level"},
			{"testop", "Operator", "The user testop already exists"}};
		// Adds testop first so that the third case meets a taken name. Each case must throw
		// NetFlowClientException with its message; the fail() inside try runs only when no
		// exception comes.
		users.handleUserUpdate(user("addField", "secret1", "Operator", 0));
		for(int i = 0; i < cases.length; i++)
		{
			Hashtable user = user("addField", "secret1", cases[i][1], 0);
			user.put("userName", cases[i][0]);
			try
			{
				users.handleUserUpdate(user);
				fail(cases[i][2]);
			}
			catch(NetFlowClientException e)
			{
				assertEquals(cases[i][2], e.getMessage());
			}
		}
	}
}
