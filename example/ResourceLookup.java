// Finds resources of com.privizo.tbk by name, as a caller would, and prints their ids.
// Run against the built classes: java -cp target/classes example/ResourceLookup.java string/app_name
import java.lang.reflect.Field;

public class ResourceLookup {

    public static void main(String[] args) throws IllegalAccessException {
        for (String arg : args) {
            // An argument with no slash leaves one part, so parts[1] throws below and is reported
            // as no such resource.
            String[] parts = arg.split("/", 2);
            Field field;
            try {
                field = Class.forName("com.privizo.tbk.R$" + parts[0]).getField(parts[1]);
            } catch (ClassNotFoundException | NoSuchFieldException | ArrayIndexOutOfBoundsException e) {
                System.out.println(arg + ": no such resource");
                continue;
            }
            StringBuilder line = new StringBuilder(arg);
            if (field.getType() == int[].class) {
                for (int id : (int[]) field.get(null)) {
                    line.append(String.format(" 0x%08x", id));
                }
            } else if (parts[0].equals("styleable")) {
                // Ints in styleable are positions within a table, not ids, so they are not printed
                // in hex.
                line.append(" index ").append(field.getInt(null));
            } else {
                line.append(String.format(" 0x%08x", field.getInt(null)));
            }
            System.out.println(line);
        }
    }
}
