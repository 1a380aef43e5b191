/*
 * STAND-IN for a router: a NetFlow v5 exporter. It reads flow records from a CSV file, one a line:
 *   source,destination,srcPort,dstPort,protocol,bytes,packets,inIfIndex,outIfIndex[,time]
 * (time in epoch milliseconds, now when left out; lines starting with # are skipped) and sends
 * them as NetFlow v5 datagrams (up to 30 records each) over UDP.
 * Usage: java -cp target/classes router.RouterStandIn flows.csv [host (127.0.0.1)] [port (9996)]
 */
package router;

import java.io.File;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class RouterStandIn
{
	public static void main(String[] args) throws Exception
	{
		String host = args.length > 1 ? args[1] : "127.0.0.1";
		int port = args.length > 2 ? Integer.parseInt(args[2]) : 9996;
		List records = new ArrayList();
		for(Object o : Files.readAllLines(new File(args[0]).toPath()))
		{
			String line = ((String) o).trim();
			if(line.length() > 0 && !line.startsWith("#"))
			{
				records.add(line.split("\\s*,\\s*"));
			}
		}
		DatagramSocket socket = new DatagramSocket();
		long boot = System.currentTimeMillis() - 3600000L;
		int sequence = 0;
		for(int from = 0; from < records.size(); from += 30)
		{
			List part = records.subList(from, Math.min(from + 30, records.size()));
			byte[] data = datagram(part, boot, sequence);
			socket.send(new DatagramPacket(data, data.length, InetAddress.getByName(host), port));
			sequence += part.size();
		}
		socket.close();
		System.out.println("Sent " + records.size() + " flows to " + host + ":" + port);
	}

	/** One NetFlow v5 datagram: the 24-byte header and a 48-byte record a flow. */
	public static byte[] datagram(List records, long boot, int sequence) throws Exception
	{
		long now = System.currentTimeMillis();
		ByteBuffer buf = ByteBuffer.allocate(24 + 48 * records.size());
		buf.putShort((short) 5).putShort((short) records.size()).putInt((int) (now - boot))
			.putInt((int) (now / 1000)).putInt((int) (now % 1000) * 1000000).putInt(sequence).putInt(0);
		for(int i = 0; i < records.size(); i++)
		{
			String[] f = (String[]) records.get(i);
			long time = f.length > 9 ? Long.parseLong(f[9]) : now;
			buf.put(InetAddress.getByName(f[0]).getAddress()).put(InetAddress.getByName(f[1]).getAddress()).putInt(0)
				.putShort((short) Integer.parseInt(f[7])).putShort((short) Integer.parseInt(f[8]))
				.putInt((int) Long.parseLong(f[6])).putInt((int) Long.parseLong(f[5]))
				.putInt((int) (time - boot)).putInt((int) (time - boot))
				.putShort((short) Integer.parseInt(f[2])).putShort((short) Integer.parseInt(f[3]))
				.put((byte) 0).put((byte) 0).put((byte) Integer.parseInt(f[4])).put((byte) 0)
				.putInt(0).putInt(0);
		}
		return buf.array();
	}
}
