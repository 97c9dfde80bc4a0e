// Replacement for the Android binary XML (AndroidManifest.xml in an APK) pull parser: reads the string pool and the element chunks.
package android.content.res;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public class AXmlResourceParser {

    public static final int START_DOCUMENT = 0;
    public static final int END_DOCUMENT = 1;
    public static final int START_TAG = 2;
    public static final int END_TAG = 3;
    public static final int TEXT = 4;

    private static final int CHUNK_XML = 0x0003;
    private static final int CHUNK_STRING_POOL = 0x0001;
    private static final int CHUNK_START_ELEMENT = 0x0102;
    private static final int CHUNK_END_ELEMENT = 0x0103;
    private static final int CHUNK_CDATA = 0x0104;
    private static final int TYPE_STRING = 0x03;
    private static final int UTF8_FLAG = 1 << 8;

    private ByteBuffer buffer;
    private String[] strings = new String[0];
    private int position;
    private int end;
    private String name;
    private String text;
    private int[][] attributes = new int[0][];

    public void open(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        for (int n; (n = in.read(chunk)) > 0; ) {
            out.write(chunk, 0, n);
        }
        buffer = ByteBuffer.wrap(out.toByteArray()).order(ByteOrder.LITTLE_ENDIAN);
        if (buffer.limit() < 8 || (buffer.getShort(0) & 0xFFFF) != CHUNK_XML) {
            throw new IOException("not an Android binary XML document");
        }
        position = buffer.getShort(2) & 0xFFFF;
        end = Math.min(buffer.getInt(4), buffer.limit());
    }

    public int next() throws IOException {
        if (buffer == null) {
            throw new IOException("parser is not open");
        }
        while (position + 8 <= end) {
            int start = position;
            int type = buffer.getShort(start) & 0xFFFF;
            int headerSize = buffer.getShort(start + 2) & 0xFFFF;
            int size = buffer.getInt(start + 4);
            if (size < 8) {
                throw new IOException("bad chunk at " + start);
            }
            position = start + size;
            // Namespace chunks fall through and are skipped, so this stub keeps no namespace data.
            // The library parser tracks namespaces for getNamespace and getAttributeNamespace.
            if (type == CHUNK_STRING_POOL) {
                readStringPool(start);
            } else if (type == CHUNK_START_ELEMENT) {
                int ext = start + headerSize;
                name = string(buffer.getInt(ext + 4));
                int attributeStart = buffer.getShort(ext + 8) & 0xFFFF;
                int attributeSize = buffer.getShort(ext + 10) & 0xFFFF;
                int count = buffer.getShort(ext + 12) & 0xFFFF;
                attributes = new int[count][];
                for (int i = 0; i < count; i++) {
                    int a = ext + attributeStart + i * attributeSize;
                    // name, raw string value, data type, data
                    attributes[i] = new int[] {buffer.getInt(a + 4), buffer.getInt(a + 8), buffer.get(a + 15) & 0xFF, buffer.getInt(a + 16)};
                }
                return START_TAG;
            } else if (type == CHUNK_END_ELEMENT) {
                name = string(buffer.getInt(start + headerSize + 4));
                attributes = new int[0][];
                return END_TAG;
            } else if (type == CHUNK_CDATA) {
                text = string(buffer.getInt(start + headerSize));
                return TEXT;
            }
        }
        return END_DOCUMENT;
    }

    private void readStringPool(int start) {
        int headerSize = buffer.getShort(start + 2) & 0xFFFF;
        int count = buffer.getInt(start + 8);
        int flags = buffer.getInt(start + 16);
        int stringsStart = buffer.getInt(start + 20);
        boolean utf8 = (flags & UTF8_FLAG) != 0;
        strings = new String[count];
        for (int i = 0; i < count; i++) {
            int at = start + stringsStart + buffer.getInt(start + headerSize + i * 4);
            strings[i] = utf8 ? utf8At(at) : utf16At(at);
        }
    }

    private String utf8At(int at) {
        int p = at;
        p += (buffer.get(p) & 0x80) != 0 ? 2 : 1; // length in UTF-16 units
        int length = buffer.get(p) & 0xFF;
        if ((length & 0x80) != 0) {
            length = ((length & 0x7F) << 8) | (buffer.get(p + 1) & 0xFF);
            p += 2;
        } else {
            p += 1;
        }
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            bytes[i] = buffer.get(p + i);
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }

    private String utf16At(int at) {
        int p = at;
        int length = buffer.getShort(p) & 0xFFFF;
        if ((length & 0x8000) != 0) {
            length = ((length & 0x7FFF) << 16) | (buffer.getShort(p + 2) & 0xFFFF);
            p += 4;
        } else {
            p += 2;
        }
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = buffer.getChar(p + i * 2);
        }
        return new String(chars);
    }

    private String string(int index) {
        return index >= 0 && index < strings.length ? strings[index] : null;
    }

    public String getName() {
        return name;
    }

    public String getText() {
        return text;
    }

    public int getAttributeCount() {
        return attributes.length;
    }

    public String getAttributeName(int index) {
        String attributeName = string(attributes[index][0]);
        return attributeName == null ? "" : attributeName;
    }

    /** The string value of an attribute; "" when the value is typed data (see getAttributeValueData). */
    public String getAttributeValue(int index) {
        int[] attribute = attributes[index];
        if (attribute[2] == TYPE_STRING || attribute[1] != -1) {
            String value = string(attribute[1] != -1 ? attribute[1] : attribute[3]);
            return value == null ? "" : value;
        }
        return "";
    }

    public int getAttributeValueData(int index) {
        return attributes[index][3];
    }

    public int getAttributeValueType(int index) {
        return attributes[index][2];
    }

    public void close() {
        buffer = null;
        strings = new String[0];
        attributes = new int[0][];
    }
}
