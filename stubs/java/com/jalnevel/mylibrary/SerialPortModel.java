/*
 * Stand-in for the serial-port class of the 7s handheld helper (com.jalnevel.mylibrary): opens the
 * scanner's serial device file for reading and writing. Line settings (baud rate, data bits,
 * parity, stop bits, flow control) need the vendor's native code, so they are only kept; without
 * the device the constructor throws FileNotFoundException.
 */
package com.jalnevel.mylibrary;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SerialPortModel {

    private final FileInputStream mInputStream;
    private final FileOutputStream mOutputStream;

    public SerialPortModel(File device, int baudRate, int dataBits, String parity, int stopBits,
                           String flowControl) throws IOException {
        mInputStream = new FileInputStream(device);
        try {
            mOutputStream = new FileOutputStream(device);
        } catch (IOException e) {
            mInputStream.close();
            throw e;
        }
    }

    public InputStream getInputStream() {
        return mInputStream;
    }

    public OutputStream getOutputStream() {
        return mOutputStream;
    }

    public void close() {
        try {
            mInputStream.close();
        } catch (IOException ignored) {
        }
        try {
            mOutputStream.close();
        } catch (IOException ignored) {
        }
    }
}
