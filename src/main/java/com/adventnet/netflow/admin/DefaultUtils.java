/*
 * Keeps the number of managed interfaces within the licence and changes or removes
 * NetFlow_Interface rows. For manage only, handleLicense first counts the listed interfaces not
 * yet managed (STATUS not 0) and rejects the whole request before any update if the total would
 * exceed the licence. Exceeding it throws NetFlowClientException, while an SQLException returns
 * false, possibly after some interfaces were already changed.
 */
package com.adventnet.netflow.admin;

import com.adventnet.netflow.utils.DBUtil;
import com.adventnet.netflow.utils.IfInfo;
import com.adventnet.netflow.utils.NetFlowClientException;

import java.util.Vector;

/** Licence management of interfaces: manage, unmanage or delete within the licensed count. */
public class DefaultUtils
{
	/** Interfaces the licence allows; IfInfo.UNLIMITED (25000) means no limit. */
	public int getAvailableLicense()
	{
		return IfInfo.getIfInfoInstance().getInterfaceCount();
	}

	/** Applies the task ("manage", "unmanage" or "delete") to the interfaces (IDs as strings). */
	public boolean handleLicense(Vector interfaceIDs, String task) throws NetFlowClientException
	{
		try
		{
			if(task.equalsIgnoreCase("manage"))
			{
				int adding = 0;
				for(int i = 0; i < interfaceIDs.size(); i++)
				{
					// Interfaces already at STATUS 0 count zero, so re-managing costs nothing;
					// with 9 managed, a limit of 10 and two listed of which one is managed, 9 + 1
					// = 10 is allowed.
					adding += Integer.parseInt(DBUtil.queryValue("select count(*) from NetFlow_Interface where INTERFACE_ID = ? and STATUS <> 0", new Object[]{interfaceIDs.get(i)}));
				}
				int available = getAvailableLicense();
				if(IfInfo.getIfInfoInstance().getManagedIfCount() + adding > available)
				{
					throw new NetFlowClientException("Your license allows " + available + " managed interfaces. Please unmanage some interfaces first.");
				}
			}
			for(int i = 0; i < interfaceIDs.size(); i++)
			{
				Object[] id = new Object[]{interfaceIDs.get(i)};
				if(task.equalsIgnoreCase("delete"))
				{
					// Flows that use the interface as IN_IF or OUT_IF are removed before the
					// interface row itself.
					DBUtil.update("delete from NetFlow_Flow where IN_IF = ? or OUT_IF = ?", new Object[]{id[0], id[0]});
					DBUtil.update("delete from NetFlow_Interface where INTERFACE_ID = ?", id);
				}
				else
				{
					// Manage sets STATUS 0; any other task here, such as unmanage, sets 2.
					DBUtil.update("update NetFlow_Interface set STATUS = " + (task.equalsIgnoreCase("manage") ? 0 : 2) + " where INTERFACE_ID = ?", id);
				}
			}
			return true;
		}
		catch(java.sql.SQLException e)
		{
			e.printStackTrace();
			return false;
		}
	}
}
