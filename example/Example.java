/*
 * Prints three resource ids as eight-digit hex, then lists each styleable constant prefixed
 * "SlidingMenu_" with its index and the attribute id stored at that index of
 * R.styleable.SlidingMenu.
 */
import com.brivirix.library.R;
import java.lang.reflect.Field;

public class Example
{
  public static void main(String[] args) throws Exception
  {
    System.out.printf("R.layout.activity_home_media_chooser = 0x%08x%n", R.layout.activity_home_media_chooser);
    System.out.printf("R.string.app_name = 0x%08x%n", R.string.app_name);
    System.out.printf("R.drawable.ic_launcher = 0x%08x%n", R.drawable.ic_launcher);
    System.out.println("SlidingMenu attributes:");
    String prefix = "SlidingMenu_";
    for (Field field : R.styleable.class.getFields())
    {
      // The array itself lacks the trailing underscore, so only its index constants pass this
      // check.
      if (field.getName().startsWith(prefix))
      {
        int index = field.getInt(null);
        System.out.printf("  %s at %d = 0x%08x%n", field.getName().substring(prefix.length()), index, R.styleable.SlidingMenu[index]);
      }
    }
  }
}
