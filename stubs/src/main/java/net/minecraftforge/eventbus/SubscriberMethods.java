// Stand-in for Forge's event bus internals: only what heaven_block uses.
package net.minecraftforge.eventbus;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Finds the public {@link SubscribeEvent} methods of a class (its own and inherited ones, as Forge does) and puts
 * them in a fixed order: superclass methods first, then each class's methods in declaration order, read from the
 * class file (javac writes methods in source order). Reflection alone gives no fixed order.
 */
final class SubscriberMethods {
    private SubscriberMethods() {
    }

    static List<Method> of(Class<?> clazz) {
        List<Method> found = new ArrayList<Method>();
        for (Method method : clazz.getMethods()) {
            // Only an annotation on the method as returned here counts; Forge also looks for it on
            // the same method declared in superclasses and interfaces, so an override without the
            // annotation is registered by Forge but not here.
            if (method.isAnnotationPresent(SubscribeEvent.class)) {
                found.add(method);
            }
        }
        final Map<Class<?>, Map<String, Integer>> orders = new HashMap<Class<?>, Map<String, Integer>>();
        Collections.sort(found, new Comparator<Method>() {
            @Override
            public int compare(Method a, Method b) {
                if (a.getDeclaringClass() != b.getDeclaringClass()) {
                    return Integer.compare(depth(a.getDeclaringClass()), depth(b.getDeclaringClass()));
                }
                Map<String, Integer> order = orders.get(a.getDeclaringClass());
                if (order == null) {
                    order = declarationOrder(a.getDeclaringClass());
                    orders.put(a.getDeclaringClass(), order);
                }
                Integer ia = order.get(key(a));
                Integer ib = order.get(key(b));
                if (ia != null && ib != null) {
                    return ia.compareTo(ib);
                }
                return key(a).compareTo(key(b));
            }
        });
        return found;
    }

    private static int depth(Class<?> clazz) {
        int depth = 0;
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            depth++;
        }
        return depth;
    }

    private static String key(Method method) {
        StringBuilder sb = new StringBuilder(method.getName()).append('(');
        for (Class<?> p : method.getParameterTypes()) {
            sb.append(descriptor(p));
        }
        return sb.append(')').append(descriptor(method.getReturnType())).toString();
    }

    private static String descriptor(Class<?> type) {
        if (type.isArray()) {
            return type.getName().replace('.', '/');
        }
        if (type == void.class) {
            return "V";
        }
        if (type == boolean.class) {
            return "Z";
        }
        if (type == byte.class) {
            return "B";
        }
        if (type == char.class) {
            return "C";
        }
        if (type == short.class) {
            return "S";
        }
        if (type == int.class) {
            return "I";
        }
        if (type == long.class) {
            return "J";
        }
        if (type == float.class) {
            return "F";
        }
        if (type == double.class) {
            return "D";
        }
        return "L" + type.getName().replace('.', '/') + ";";
    }

    /** name+descriptor of each method of the class file, to its position; empty if the file cannot be read. */
    private static Map<String, Integer> declarationOrder(Class<?> clazz) {
        Map<String, Integer> order = new HashMap<String, Integer>();
        String resource = clazz.getName().replace('.', '/') + ".class";
        ClassLoader loader = clazz.getClassLoader() != null ? clazz.getClassLoader() : ClassLoader.getSystemClassLoader();
        InputStream raw = loader.getResourceAsStream(resource);
        if (raw == null) {
            return order;
        }
        try {
            DataInputStream in = new DataInputStream(raw);
            try {
                in.readInt(); // magic
                in.readUnsignedShort(); // minor
                in.readUnsignedShort(); // major
                int count = in.readUnsignedShort();
                String[] utf8 = new String[count];
                for (int i = 1; i < count; i++) {
                    int tag = in.readUnsignedByte();
                    switch (tag) {
                        case 1:
                            utf8[i] = in.readUTF();
                            break;
                        case 3: case 4:
                            in.readInt();
                            break;
                        case 5: case 6:
                            in.readLong();
                            i++;
                            break;
                        case 7: case 8: case 16: case 19: case 20:
                            in.readUnsignedShort();
                            break;
                        case 9: case 10: case 11: case 12: case 17: case 18:
                            in.readInt();
                            break;
                        case 15:
                            in.readUnsignedByte();
                            in.readUnsignedShort();
                            break;
                        default:
                            return order;
                    }
                }
                in.readUnsignedShort(); // access
                in.readUnsignedShort(); // this
                in.readUnsignedShort(); // super
                int interfaces = in.readUnsignedShort();
                for (int i = 0; i < interfaces; i++) {
                    in.readUnsignedShort();
                }
                skipMembers(in);
                int methods = in.readUnsignedShort();
                for (int i = 0; i < methods; i++) {
                    in.readUnsignedShort();
                    String name = utf8[in.readUnsignedShort()];
                    String desc = utf8[in.readUnsignedShort()];
                    skipAttributes(in);
                    order.put(name + desc, i);
                }
            } finally {
                in.close();
            }
        } catch (IOException e) {
            order.clear();
        }
        return order;
    }

    private static void skipMembers(DataInputStream in) throws IOException {
        int members = in.readUnsignedShort();
        for (int i = 0; i < members; i++) {
            in.readUnsignedShort();
            in.readUnsignedShort();
            in.readUnsignedShort();
            skipAttributes(in);
        }
    }

    private static void skipAttributes(DataInputStream in) throws IOException {
        int attributes = in.readUnsignedShort();
        for (int i = 0; i < attributes; i++) {
            in.readUnsignedShort();
            int length = in.readInt();
            int skipped = 0;
            while (skipped < length) {
                int n = in.skipBytes(length - skipped);
                if (n <= 0) {
                    throw new IOException("truncated class file");
                }
                skipped += n;
            }
        }
    }
}
