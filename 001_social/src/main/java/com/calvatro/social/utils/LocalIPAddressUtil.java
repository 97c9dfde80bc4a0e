/*
 * Collects the host's non-loopback IPv4 addresses once, when the class loads, and keeps them
 * together with a comma-joined copy. The list and the string are then served from static fields.
 * list2Str is a general joiner that the class also uses for that string.
 */
package com.calvatro.social.utils;

import com.calvatro.exception.factory.OdyExceptionFactory;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

public class LocalIPAddressUtil {
	/**
	 * This field must stay above ipStrs: the next line reads it through getLocalIPs(), and a null
	 * there would make list2Str return "".
	 */
	private static List<String> addresses = getLocalIPList();
	private static String ipStrs = list2Str(getLocalIPs(), ",");

	private LocalIPAddressUtil() {
	}

	public static List<String> getLocalIPs() {
		return addresses;
	}

	public static String getIpStrsByList() {
		return ipStrs;
	}

	private static List<String> getLocalIPList() {
		List<String> addressList = new ArrayList<String>();
		try {
			Enumeration interfaces = NetworkInterface.getNetworkInterfaces();

			while(interfaces.hasMoreElements()) {
				NetworkInterface ni = (NetworkInterface)interfaces.nextElement();
				Enumeration inetAddresses = ni.getInetAddresses();

				while(inetAddresses.hasMoreElements()) {
					InetAddress ip = (InetAddress)inetAddresses.nextElement();
					// 跳过回环地址和IPv6地址
					if(!ip.isLoopbackAddress() && ip.getHostAddress().indexOf(":") < 0) {
						addressList.add(ip.getHostAddress());
					}
				}
			}

			return addressList;
		} catch (SocketException ex) {
			// Thrown while the static fields initialise, so the first use of the class fails with
			// ExceptionInInitializerError.
			throw OdyExceptionFactory.businessException(ex, "020145", new Object[0]);
		}
	}

	public static String list2Str(Collection<String> collect, String token) {
		// A null or empty collection, or an empty token, gives "".
		if(!StringUtils.isEmpty(token) && !CollectionUtils.isEmpty(collect)) {
			StringBuffer buf = new StringBuffer(collect.size() * 5);
			Iterator iter = collect.iterator();

			while(iter.hasNext()) {
				String temp = (String)iter.next();
				// The token goes before every element, and the leading one is removed afterwards:
				// ["a","b"] with "," builds ",a,b" and returns "a,b".
				buf.append(token).append(temp);
			}

			return buf.delete(0, token.length()).toString();
		} else {
			return "";
		}
	}
}
