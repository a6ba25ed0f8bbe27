package app.datamatrix;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Dimension;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;

import java.util.Map;

import com.google.zxing.common.BitMatrix;

import com.google.zxing.datamatrix.encoder.DefaultPlacement;
import com.google.zxing.datamatrix.encoder.ErrorCorrection;
import com.google.zxing.datamatrix.encoder.HighLevelEncoder;
import com.google.zxing.datamatrix.encoder.SymbolInfo;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;

import com.google.zxing.qrcode.encoder.ByteMatrix;

/**
 * This object renders a Data Matrix code as a biMatrix 2D array of greyscale
 * values.
 */
public final class DataMatrixWriter implements Writer {

  @Override
  public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) {
    return encode(contents, format, width, height, null);
  }

  @Override
    /**
   * Encode contents into a new matrix.
   *
   * @param contents the raw data to be encoded
   * @param format the barcode format (DATA_MATRIX)
   * @param width width of the resulting image in pixels
   * @param height height of the resulting image in pixels
   * @param hints optional hints and settings bundle
   * @return a new BitMatrix containing the encoded image
   */
  public BitMatrix encode(String contents,
                                   BarcodeFormat format,
                                   int width,
                                   int height,
                                   Map<EncodeHintType,?> hints) {

    // Empty input is rejected before any encoding, so the high-level encoder never sees a
    // zero-length string.
    if (contents.isEmpty()) {
      throw new IllegalArgumentException("Found empty contents");
    }

    if (format != BarcodeFormat.DATA_MATRIX) {
      throw new IllegalArgumentException("Can only encode DATA_MATRIX, but got " + format);
    }

    // Zero is allowed and means "smallest size": scaleMatrix raises it to the symbol's own size.
    if (width < 0 || height < 0) {
      throw new IllegalArgumentException("Requested dimensions can't be negative: " + width + 'x' +
          height);
    }

    // retrieve setting bundle
    SymbolShapeHint shapeHint = SymbolShapeHint.FORCE_NONE;
    Dimension minSize = null;
    Dimension maxSize = null;
    if (hints != null) {
      SymbolShapeHint requestedShape = (SymbolShapeHint) hints.get(EncodeHintType.DATA_MATRIX_SHAPE);
      if (requestedShape != null) {
        shapeHint = requestedShape;
      }
      Dimension requestedMinSize = (Dimension) hints.get(EncodeHintType.MIN_SIZE);
      if (requestedMinSize != null) {
        minSize = requestedMinSize;
      }
      Dimension requestedMaxSize = (Dimension) hints.get(EncodeHintType.MAX_SIZE);
      if (requestedMaxSize != null) {
        maxSize = requestedMaxSize;
      }
    }
    
    // encode the contents into codewords
    String codewords = HighLevelEncoder.encodeHighLevel(contents, shapeHint, minSize, maxSize);
    // The symbol is picked by codeword count under the same shape and size limits the encoder
    // used, so both agree on capacity.
    SymbolInfo symInfo = SymbolInfo.lookup(codewords.length(), shapeHint, minSize, maxSize, true);
    String encoded = ErrorCorrection.encodeECC200(codewords, symInfo);
    DefaultPlacement placement = new DefaultPlacement(encoded,
                                                      symInfo.getSymbolDataWidth(),
                                                      symInfo.getSymbolDataHeight());
    // Modules are placed in data-region coordinates only; finder and timing edges are added later
    // by encodeMatrix.
    placement.place();

    return encodeMatrix(placement, symInfo, width, height);
  }

  /**
   * Encode the given symbol info to a bitmatrix.
   *
   * @param placement  The DataMatrix placement.
   * @param symbolInfo The symbol info to encode.
   * @return The bitmatrix generated.
   */
  private static BitMatrix encodeMatrix(DefaultPlacement placement, SymbolInfo symbolInfo, int width, int height) {
    // Data size excludes the finder edges, while getSymbolWidth/Height include them; the two loops
    // convert between them.
    int symbolWidth = symbolInfo.getSymbolDataWidth();
    int symbolHeight = symbolInfo.getSymbolDataHeight();
  
    ByteMatrix matrix = new ByteMatrix(symbolInfo.getSymbolWidth(), symbolInfo.getSymbolHeight());
  
    // matrixY advances faster than y, since each data region adds a top and a bottom edge row.
    int matrixY = 0;
  
    for (int y = 0; y < symbolHeight; y++) {
      // Fill the top edge with alternate 0 / 1
      int matrixX;
      // A new data region starts every matrixHeight data rows and gets an alternating top row
      // first.
      if ((y % symbolInfo.matrixHeight) == 0) {
        matrixX = 0;
        for (int x = 0; x < symbolInfo.getSymbolWidth(); x++) {
          matrix.set(matrixX, matrixY, (x % 2) == 0);
          matrixX++;
        }
        matrixY++;
      }
      matrixX = 0;
      for (int x = 0; x < symbolWidth; x++) {
        // Fill the left edge with full 1
        if ((x % symbolInfo.matrixWidth) == 0) {
          matrix.set(matrixX, matrixY, true);
          matrixX++;
        }
        matrix.set(matrixX, matrixY, placement.getBit(x, y));
        matrixX++;
        // Fill the right edge with alternate 0 / 1
        if ((x % symbolInfo.matrixWidth) == symbolInfo.matrixWidth - 1) {
          matrix.set(matrixX, matrixY, (y % 2) == 0);
          matrixX++;
        }
      }
      matrixY++;
      // Fill the bottom edge with full 1
      if ((y % symbolInfo.matrixHeight) == symbolInfo.matrixHeight - 1) {
        matrixX = 0;
        for (int x = 0; x < symbolInfo.getSymbolWidth(); x++) {
          matrix.set(matrixX, matrixY, true);
          matrixX++;
        }
        matrixY++;
      }
    }
  
    return scaleMatrix(matrix, width, height);
  }
  
  private static BitMatrix scaleMatrix(ByteMatrix matrix, int width, int height) {
    int matrixWidth = matrix.getWidth();
    int matrixHeight = matrix.getHeight();
  
    // First, calculate the required scale factors
    int requestedWidth = Math.max(width, matrixWidth);
    int requestedHeight = Math.max(height, matrixHeight);
  
    int scaleX = requestedWidth / matrixWidth;
    int scaleY = requestedHeight / matrixHeight;
  
    // One common factor keeps modules square. Example: a 10x10 symbol in 45x30 gives scaleX 4 and
    // scaleY 3, so the scale is 3.
    int scale = Math.min(scaleX, scaleY);
  
    // Now if the aspect ratios differ, we need to calculate the new width and height
  
    int newWidth = matrixWidth * scale;
    int newHeight = matrixHeight * scale;
  
    // Calculate the required padding
  
    int left = (requestedWidth - newWidth) / 2;
    int top = (requestedHeight - newHeight) / 2;
  
    BitMatrix output;
  
    // If the requested size is too small, use the matrix's own size without padding
    if (height < newHeight || width < newWidth) {
      left = 0;
      top = 0;
      newWidth = matrixWidth;
      newHeight = matrixHeight;
      output = new BitMatrix(newWidth, newHeight);
    } else {
      output = new BitMatrix(width, height);
    }
  
    output.clear();
  
    // And now the main scaling and conversion to a BitMatrix
  
    for (int inputY = 0, outputY = top; inputY < matrixHeight; inputY++, outputY += scale) {
      for (int inputX = 0, outputX = left; inputX < matrixWidth; inputX++, outputX += scale) {
        // Only set modules are written; the rest stay cleared, so the background is unset bits.
        if (matrix.get(inputX, inputY) == 1) {
          output.setRegion(outputX, outputY, scale, scale);
        }
      }
    }
  
    return output;
  }
}
