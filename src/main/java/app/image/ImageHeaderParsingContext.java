/*
 * Groups a list of ImageHeaderParser instances with an ArrayPool, a BitmapPool and a
 * ContentResolver in final fields, so the four travel as one object. Its static block constructs a
 * DefaultService once, when the class is first initialized, and keeps no reference to it.
 */
package app.image;

import android.content.ContentResolver;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import service.DefaultService;

import java.util.List;

public final class ImageHeaderParsingContext {
     public final ArrayPool arrayPool;    
     public final BitmapPool bitmapPool;    
     public final ContentResolver contentResolver;     
     public final List<ImageHeaderParser> parsers;    
     static {
        new DefaultService();
    }
    
     public ImageHeaderParsingContext(final List<ImageHeaderParser> parsers, final ArrayPool arrayPool, final BitmapPool bitmapPool, final ContentResolver contentResolver) {
        super();
        this.arrayPool = arrayPool;
        this.bitmapPool = bitmapPool;
        this.contentResolver = contentResolver;
        this.parsers = parsers;
    }
}
