/*
 * Turns one camera preview frame into the text of a QR code, or of a common barcode when asked.
 * The constructor sets the reader's format list and hints once. Each decode call rotates the
 * frame's luminance plane a quarter turn, runs the shared reader over it and resets the reader
 * afterwards. It returns null for bad input or when no code is found.
 */
package com.selletec.greenhouse.zxing.decode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * 解析相机预览帧（NV21，只用到前面的 Y 平面）。
 * 只解析二维码，decodeBarCode 为 true 时再加上常见的条形码。
 */
public class FrameDecoder {

    /**
     * One reader is shared by every decode call; its hints are set in the constructor and its
     * per-frame state is cleared in the finally block.
     */
    private final MultiFormatReader reader = new MultiFormatReader();

    public FrameDecoder(boolean decodeBarCode) {
        List<BarcodeFormat> formats = new ArrayList<>();
        formats.add(BarcodeFormat.QR_CODE);
        if (decodeBarCode) {
            formats.add(BarcodeFormat.EAN_13);
            formats.add(BarcodeFormat.EAN_8);
            formats.add(BarcodeFormat.UPC_A);
            formats.add(BarcodeFormat.UPC_E);
            formats.add(BarcodeFormat.CODE_39);
            formats.add(BarcodeFormat.CODE_93);
            formats.add(BarcodeFormat.CODE_128);
            formats.add(BarcodeFormat.ITF);
            formats.add(BarcodeFormat.CODABAR);
        }
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        reader.setHints(hints);
    }

    /**
     * 解析一帧，解析不出时返回 null。
     * 预览帧是横向的，竖屏时条形码在帧里是竖着的，所以先把 Y 平面顺时针转 90 度再解析。
     */
    public String decode(byte[] data, int width, int height) {
        // Only the first width*height bytes (the Y plane) are read, so a longer NV21 buffer passes
        // this check.
        if (data == null || width <= 0 || height <= 0 || data.length < width * height) {
            return null;
        }
        byte[] rotated = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Pixel (x, y) lands in row x, column height-1-y of an image that is height pixels
                // wide, which is a clockwise turn. With width 4 and height 3, (0,0) goes to index
                // 2 (top-right) and (3,2) goes to index 9 (bottom-left).
                rotated[x * height + height - y - 1] = data[y * width + x];
            }
        }
        // Width and height are swapped here because the rotated image is height pixels wide and
        // width pixels tall.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(rotated, height, width,
                0, 0, height, width, false);
        try {
            // decodeWithState keeps the hints set in the constructor rather than applying them
            // again for each frame.
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (ReaderException e) {
            return null;
        } finally {
            reader.reset();
        }
    }
}
