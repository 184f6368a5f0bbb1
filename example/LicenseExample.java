import java.text.SimpleDateFormat;

import org.selnelia.license.License;
import org.selnelia.license.exception.LicenseException;
import org.selnelia.license.util.LICENSE_ATTRIBUTE;
import org.selnelia.license.util.LicenseUtility;

/**
 * Checks a license built from the command line, then prints this machine's MAC address and seed.
 */
public class LicenseExample {

    /**
     * Runs the example.
     * @param args expiration (yyyy-MM-dd), type, version pattern and application version
     * @throws Exception if the expiration can't be parsed
     */
    public static void main(String[] args) throws Exception {
        if (args.length != 4) {
            System.out.println("usage: LicenseExample <expiration yyyy-MM-dd> <type> <version pattern> <application version>");
            System.exit(1);
        }
        License license = new License();
        license.setExpiration(new SimpleDateFormat("yyyy-MM-dd").parse(args[0]));
        license.setProperty(LICENSE_ATTRIBUTE.TYPE.toString(), args[1]);
        license.setProperty(LICENSE_ATTRIBUTE.VERSION.toString(), args[2]);
        try {
            license.validate(args[3]);
            System.out.println("license valid");
        } catch (LicenseException e) {
            System.out.println(e.getMessage());
        }
        System.out.println(LicenseUtility.getInstance().getFormattedMACAddress());
        System.out.println(LicenseUtility.getInstance().getSeed());
    }
}
