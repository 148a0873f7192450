/*
 * Serves a string's bytes, encoded once in the constructor, as an InputStream over an in-memory
 * array with a read index and a mark. Reads return bytes as 0 to 255, and mark and reset just save
 * and restore the index.
 */
package lotus.jdbc.domino;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.sql.SQLException;

public class DominoInputStream extends InputStream{
    private String encoding;
    private byte[] data;
    private int index;
    private int lastMark;

    public DominoInputStream(String s, String _encoding)
        throws IllegalArgumentException,UnsupportedEncodingException,SQLException
    {
        super();
        if(_encoding == null)
            throw new IllegalArgumentException(DominoResourceManager.getString("ErrNeedNonNull")+"encoding");
        if(s == null)
            throw new IllegalArgumentException(DominoResourceManager.getString("ErrNeedNonNull")+"String");
        try{
            data = s.getBytes(_encoding);
        }catch(UnsupportedEncodingException e)
        {
            throw new SQLException(DominoResourceManager.getString("ErrNeedEncoding1") +
                _encoding + DominoResourceManager.getString("ErrNeedEncoding2"),
                "S1000");
        }
        // The swap applies unless the JVM reports SUN with a version starting 1.2; for example
        // [a,b,c,d] becomes [b,a,d,c], and with five bytes the loop stops at index 0, leaving the
        // first byte in place.
        if(!(DominoTools.getJVMVersion().startsWith("1.2")) ||
            !(DominoTools.getJVM().equals("SUN")))
        {
            if(_encoding.equals("Unicode"))
            {
                // Swap the two bytes of each pair, walking back from the end
                for(int i = data.length - 1; i > 0; i -= 2)
                {
                    byte temp = data[i-1];
                    data[i-1] = data[i];
                    data[i] = temp;
                }
            }
        }
        
        encoding = _encoding;
    }


    public int read() throws IOException
    {
        if(index < data.length)
        {
            byte temp = data[index++];
            // Negative bytes map to 128..255: -1 gives 127 + 128 = 255, and -128 gives 128.
            if(temp < 0)
                return (temp & 0x007F) + 128;
            else
                return temp;
        }
        else
            return -1;
    }


    public int read(byte[] buf) throws IOException
    {
        return read(buf, 0, buf.length);
    }


    public int read(byte[] buf, int offset, int len) throws IOException
    {
        // A len of 0 or less returns 0 without reading; -1 comes back only when not even one byte
        // is left, so 3 remaining bytes and len 10 return 3 and the next call -1.
        if(len <= 0)
            return 0;
        
        int next = read();
        if(next == -1)
            return -1;
        else
            buf[offset] = (byte)next;
        
        int count = 1;
        
        try
        {
            while(count < len)
            {
                next = read();
                if(next == -1)
                    break;
                else if(buf != null)
                    buf[offset+count] = (byte)next;
                count++;
            }
        }
        catch(IOException e) {}
            return count;
    }


    public long skip(long n) throws IOException
    {
        // Skips by reading at most the remaining bytes into a scratch array; with 10 left and n =
        // 4 it returns 4, and at the end 0.
        byte array[] = new byte[(int)Math.min(n, data.length - index)];
        return read(array);
    }


    public int available() throws IOException
    {
        return data.length - index;
    }


    public void close() throws IOException
    {
        data = null;
        encoding = null;
        index = 0;
    }


    public synchronized void mark(int readlimit)
    {
        // readlimit is ignored because the whole array stays in memory; before any mark, reset
        // goes back to the start since lastMark starts at 0.
        lastMark = index;
    }


    public synchronized void reset() throws IOException
    {
        index = lastMark;
    }


    public boolean markSupported()
    {
        return true;
    }
}
