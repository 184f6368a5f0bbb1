package org.selnelia.license.util;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Formatter;
import java.util.Random;
import java.util.Scanner;

public class LicenseUtility {
    public static LicenseUtility licenseUtility = null;
    
    private LicenseUtility(){
        
    }
    
    /**
     * The method is synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized LicenseUtility getInstance(){
        if(licenseUtility == null){
            licenseUtility = new LicenseUtility();
        }
        return licenseUtility;
    }
    
    /**
     * returns mac address of the interface bound to the local host address
     * if the mac address cannot be found, return null
     * @return byte array
     */
    public byte[] getMACAddress(){
        try {
            // The result is null when no interface holds the local host address, or when that
            // interface has no hardware address.
            NetworkInterface ni = NetworkInterface.getByInetAddress(InetAddress.getLocalHost());
            if (ni == null) {
                return null;
            }
            return ni.getHardwareAddress();
        } catch (UnknownHostException | SocketException ex) {
            ex.printStackTrace();
        }
        
        return null;
    }
    
    /**
     * returns formatted mac address
     * @return hyphen-separated hex pairs, or null when no mac address is found
     */
    public String getFormattedMACAddress(){
        byte[] mac = getMACAddress();
        if(mac != null) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < mac.length; i++) {
                // For example, bytes 0x00, 0x1A, 0xFF give "00-1A-FF". %X prints a negative byte
                // unsigned, so -1 becomes "FF".
                sb.append(String.format("%02X%s", mac[i], (i < mac.length - 1) ? "-" : ""));
            }
            return sb.toString();
        }
        
        return null;
    }
    
    /**
     * get random seed
     * @return seed value or zero when seed value not found
     */
    public int getSeed(){
        String directory = System.getProperty("user.home") + File.separator;
        String fileName = ".rand";
        int seed = 0;
        if (OPERATING_SYSTEM.IS_WINDOWS) {
            directory = System.getenv("APPDATA") + File.separator;
        }
        File file = new File(directory + fileName);
        try {
            if (file.exists()) {
                Scanner input = new Scanner(file);
                // A file without a leading integer leaves the seed at 0, the same as a failure.
                if (input.hasNextInt()) {
                    seed = input.nextInt();
                }
            } else if (file.createNewFile()) {
                // A new seed lies in the range 1 to 500, so 0 only ever signals that no seed was
                // obtained.
                seed = new Random().nextInt(500) + 1;
                Formatter out = new Formatter(file);
                out.format("%d", seed);
                out.flush();
                out.close();
            }
        } catch (NumberFormatException | IOException ex) {
            ex.printStackTrace();
        }
        // The result is 0 if the file can't be read, or if createNewFile returns false.
        return seed;
    }
}
