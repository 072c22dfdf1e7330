/*
 * Stand-in for the Honeywell AIDC scanner SDK (a device's SDK, served by no registry): a claimed reader
 * with decoding on reports each code handed to scan() to its listeners.
 */
package com.honeywell.aidc;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class BarcodeReader {

    private final List<BarcodeListener> listeners = new CopyOnWriteArrayList<>();
    private boolean claimed;
    private boolean decoding;
    private boolean closed;

    BarcodeReader() {
    }

    /**
     * The stand-in reads every code it is handed, so the decoder properties change nothing.
     */
    public void setProperties(Map<String, Object> properties) {
    }

    public void claim() throws ScannerUnavailableException {
        if (closed) {
            throw new ScannerUnavailableException("The reader is closed");
        }
        claimed = true;
    }

    public void release() {
        claimed = false;
        decoding = false;
    }

    /**
     * Only checks the claim; on the device this starts or stops a scan.
     */
    public void softwareTrigger(boolean on) throws ScannerNotClaimedException, ScannerUnavailableException {
        checkClaimed();
    }

    /**
     * This and light() only check the claim; the device switches its aimer and illumination.
     */
    public void aim(boolean on) throws ScannerNotClaimedException, ScannerUnavailableException {
        checkClaimed();
    }

    public void light(boolean on) throws ScannerNotClaimedException, ScannerUnavailableException {
        checkClaimed();
    }

    public void decode(boolean on) throws ScannerNotClaimedException, ScannerUnavailableException {
        checkClaimed();
        decoding = on;
    }

    public void addBarcodeListener(BarcodeListener listener) {
        listeners.add(listener);
    }

    public void removeBarcodeListener(BarcodeListener listener) {
        listeners.remove(listener);
    }

    public void close() {
        closed = true;
        release();
        listeners.clear();
    }

    /**
     * The device reading a code: reported when the reader is claimed and decoding, else dropped as
     * the hardware would.
     */
    public void scan(String barcodeData) {
        if (!claimed || !decoding) {
            return;
        }
        BarcodeReadEvent event = new BarcodeReadEvent(this, barcodeData);
        for (BarcodeListener listener : listeners) {
            listener.onBarcodeEvent(event);
        }
    }

    private void checkClaimed() throws ScannerNotClaimedException, ScannerUnavailableException {
        if (closed) {
            throw new ScannerUnavailableException("The reader is closed");
        }
        if (!claimed) {
            throw new ScannerNotClaimedException("The reader is not claimed");
        }
    }

    public interface BarcodeListener {
        void onBarcodeEvent(BarcodeReadEvent event);

        void onFailureEvent(BarcodeFailureEvent event);
    }
}
