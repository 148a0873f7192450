package lotus.jdbc.domino;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

class DominoURL
{
	private        Hashtable prop;
	private        String    szColon = "";
	private static String    keywordServer;
	private static String    keywordDB;
	private static Hashtable limits = null;

	// Initialize the limits
	private void init() throws SQLException
	{
		try {

			// prop is new for every instance, but the keywords and limits are static and are
			// filled by the first instance only. Keys are lower-cased so that setProperty, which
			// lower-cases its key, finds them.
			prop = new Hashtable(13);

			// two instances of this class may be initializing at the same time.
			// check if one of them has already initalized this. Return otherwise. The check and
			// the filling hold the class lock, so the other one waits until the limits are full.
			synchronized (DominoURL.class) {
				if (limits != null)
					return;

				keywordServer = DominoResourceManager.getString("ConnServer").toLowerCase();
				keywordDB     = DominoResourceManager.getString("ConnDatabase").toLowerCase();

				limits = new Hashtable(13);

				limits.put (DominoResourceManager.getString("ConnMaxSubquery").toLowerCase(), new DominoRange(1,   100,       20));
				limits.put (DominoResourceManager.getString("ConnMaxStmtLen").toLowerCase(), new DominoRange(2, 32767,     4096));
				limits.put (DominoResourceManager.getString("ConnMaxRels").toLowerCase(), new DominoRange(1,   100,       20));
				limits.put (DominoResourceManager.getString("ConnMaxVarcharLen").toLowerCase(), new DominoRange(2, 15360,      254));
				limits.put (DominoResourceManager.getString("ConnMaxLongVarcharLen").toLowerCase(), new DominoRange(2, 15360,      512));
				limits.put (DominoResourceManager.getString("ConnThreadTimeout").toLowerCase(), new DominoRange(0, 32767,       60));
				limits.put (DominoResourceManager.getString("ConnKeepTempIdx").toLowerCase(), new DominoRange(0,     1,        1));
				limits.put (DominoResourceManager.getString("ConnShowImplicitFlds").toLowerCase(), new DominoRange(0,     1,        0));
				limits.put (DominoResourceManager.getString("ConnMapSpecialChars").toLowerCase(), new DominoRange(0,     1,        1));
			}
	
		} catch (Exception e) {
			DominoTracer.log("DominoURL.init", "failed");
			throw (SQLException)e;
		}
	}

	// Constructor
	DominoURL(String szURL, java.util.Properties connProperties) throws SQLException
	{
		// init must run first because setProperty needs prop, the keywords and limits. URL values
		// are applied after the Properties, so the URL wins on a shared key.
		init();

		if (connProperties != null)
			setProperties(connProperties);

		if (szURL != null)
			setProperties (szURL);
	}

	// Constructor
	DominoURL(String szURL) throws SQLException
	{
		init();
		if (szURL != null)
			setProperties(szURL);
	}

	DominoURL(java.util.Properties connProperties) throws SQLException
	{
		init();
		if (connProperties != null)
			setProperties(connProperties);
	}

	// Getter method
	String getProperty(String key)
	{
		return (String)prop.get(key.toLowerCase());
	}

	// Setter method
	void setProperty(String key, String value)
	{
		// Keys are case-insensitive. A key that is not the database, the server or a limit is
		// dropped without error.
		key = key.toLowerCase();
		// "database" and "server" are not min/max/default type items
		if (key.equals(keywordDB) || key.equals(keywordServer))
			prop.put (key, value);
		else
		{
			DominoRange range = (DominoRange)limits.get(key);
			if (range != null)
			{
				Integer num;
				try
				{
					num = new Integer(value);
				}
				catch (NumberFormatException e)
				{
					num = null;
				}
				// An unparseable number takes the range default, and out-of-range numbers are
				// clamped: "abc" gives the default, and a value above the maximum gives the
				// maximum.
				if (num == null)
					prop.put (key, String.valueOf(range.def));
				else if (num.intValue() < range.minimum)
					prop.put (key, String.valueOf(range.minimum));
				else if (num.intValue() > range.maximum)
					prop.put (key, String.valueOf(range.maximum));
				else
					prop.put (key, String.valueOf(num));
			}
		}                                  
	}

	// Setter method
	void setProperties(java.util.Properties connProperties)
	{
		String    key;
		String    value;

		for (Enumeration e = connProperties.propertyNames() ; e.hasMoreElements() ;)
		{
			key = (String)e.nextElement();
			value = connProperties.getProperty(key);
			setProperty(key, value);
		}       
	}

	// Setter method
	private void setProperties (String szURL) throws SQLException
	{
		String szSubProtocol = DominoResourceManager.getString("subprotocol");

		if ((szURL == null) || (szURL.length() < szSubProtocol.length()))
			throw new SQLException(DominoResourceManager.getString("S1000") + DominoResourceManager.getString("ErrSeparator") + DominoResourceManager.getString("ErrBadSubprotocol"), "S1000");

		// Only the length of the subprotocol is removed; the prefix text itself is never compared.
		szURL = szURL.substring(szSubProtocol.length());
             
		// The rest must start with "/" or ":/". The choice is kept in szColon so that getJdbcUrl
		// writes it back; without a rest it stays "". An empty rest is accepted and sets nothing.
		if (szURL.startsWith("/") || szURL.startsWith(":/"))
		{
			Vector v = new Vector(20);
			int nTokens = 0;
			String szToken;

			if (szURL.startsWith(":/"))
			{
				szToken = szURL.substring(2);
				szColon = ":";
			}
			else
			{
				szToken = szURL.substring(1);
				szColon = "";
			}

			StringTokenizer st = new StringTokenizer(szToken, "/");
			while (st.hasMoreTokens())
			{
				v.ensureCapacity(nTokens+1);
				v.addElement(st.nextToken());

				nTokens++;
			}

			StringTokenizer keyValues;
			switch (nTokens)
			{
				case 0: // no inputs present
					throw new SQLException(DominoResourceManager.getString("ErrNoDbInUrl"), "IM001");
				case 2: // database name, then server and "keyValues"
					setProperty(keywordDB, (String)v.elementAt(0));
					
					// The first "=;"-token of the last segment is the server; the tokens after it
					// are key/value pairs.
					keyValues = new StringTokenizer((String)v.elementAt(nTokens-1),"=;");

					if (keyValues.hasMoreTokens()) // first one should be "server"
						setProperty(keywordServer, keyValues.nextToken());
					else // no server
						throw new SQLException(DominoResourceManager.getString("S1000") + DominoResourceManager.getString("ErrBadURL"), "S1000"); 
					break;
				case 1: // only database name and "keyValues" present
					// With one segment, the text before the first "=" or ";" is the database name.
					keyValues = new StringTokenizer((String)v.elementAt(0),"=;");
					setProperty(keywordDB, keyValues.nextToken()); 
					break;
				// Segments between the first and last are joined with "/" into the server name:
				// "/db/Srv/Org;maxrels=5" gives server "Srv/Org" and the pair maxrels, 5.
				default: // databasename, server and "keyValues" are present
					setProperty(keywordDB, (String)v.elementAt(0));

					keyValues = new StringTokenizer((String)v.elementAt(nTokens-1),"=;");
    
					int nToken = 1;
					String svrNameFull = (String)v.elementAt(nToken++);
					while (nToken < nTokens-1)
					svrNameFull += "/" + (String)v.elementAt(nToken++);

					if (keyValues.hasMoreTokens()) // first one should be the last part of the server name
						setProperty(keywordServer, svrNameFull + "/" + keyValues.nextToken());
					else // no server
						throw new SQLException(DominoResourceManager.getString("S1000") + DominoResourceManager.getString("ErrBadURL"), "S1000");
					break;
			}
			// process "keyValues" in the "keyValues" if any
			String key;
			// "=" and ";" are both delimiters, so tokens pair up by position. A final key with no
			// value is dropped.
			while (keyValues.hasMoreTokens())
			{
				if ((key = keyValues.nextToken()) != null)
				{
					if (keyValues.hasMoreTokens())
						setProperty(key, keyValues.nextToken());
				}
			}
		}
		else if (szURL.length() != 0)
			 throw new SQLException(DominoResourceManager.getString("S1000") + DominoResourceManager.getString("ErrSeparator") + DominoResourceManager.getString("ErrBadURL"), "S1000");
	}

	String getODBCConnectString() throws SQLException
	{
		Enumeration e = prop.keys();
		String key;
		String ret = "";

		if (prop.get(keywordDB) == null)
			throw new SQLException("need database name");

		for (; e.hasMoreElements();)
		{
			key = (String)e.nextElement();
			// Hashtable enumeration order is unspecified, so the pairs may come out in any order.
			ret += key.toUpperCase() + "=" + prop.get(key) + ";";
		}
		return ret;
	}

	/* We need to roll the Hashtable back as a jdcb Url */
	String getJdbcUrl() throws SQLException
	{
		Enumeration e = prop.keys();
		String key;
		String url;

		if (prop.get(keywordDB) == null)
			throw new SQLException("need database name");

		// The URL is rebuilt as subprotocol, stored colon, "/database", then "/server" if set,
		// then ";KEY=value" for every other property.
		url = DominoResourceManager.getString("subprotocol") + szColon + "/" + prop.get(keywordDB);
   
		if (prop.get(keywordServer) != null)
			url += "/" + prop.get(keywordServer);

		for (; e.hasMoreElements();)
		{
			key = (String)e.nextElement();
			if ((key.equalsIgnoreCase(keywordServer) == false) &&
				key.equalsIgnoreCase(keywordDB) == false)
				{
					url += ";" + key.toUpperCase() + "=" + prop.get(key);
				}
		}
		return url;
	}
}
