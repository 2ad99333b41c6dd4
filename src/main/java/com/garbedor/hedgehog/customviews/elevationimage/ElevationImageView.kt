/*
 * Draws a blurred drop shadow behind the image, sized by an elevation value and built with
 * RenderScript. On the first draw with positive elevation, the drawable is rendered into an
 * enlarged bitmap. That bitmap is recoloured by a colour matrix, blurred in place and cached until
 * the next invalidate. RenderScript objects are created on attach and destroyed on detach.
 * Blurring therefore only works while the view is attached, and both steps are skipped in edit
 * mode. Translucency, force-clip and shadow-only options come from XML attributes.
 */
package com.garbedor.hedgehog.customviews.elevationimage

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.Matrix4f
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.renderscript.ScriptIntrinsicColorMatrix
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.garbedor.hedgehog.R
import kotlin.math.min

open class ElevationImageView(context: Context, attrs: AttributeSet) : androidx.appcompat.widget.AppCompatImageView(context, attrs) {
    /**
     * Elevation in pixels, read from the attribute or set by the setters. It scales the blur
     * radius and enables the shadow only when above zero.
     */
    private var elevation = 0f
    private var drawShadowOnly = false
    /**
     * Cached shadow bitmap, cleared by every invalidate call so that the next onDraw rebuilds it.
     */
    private var blurredBitmap: Bitmap? = null
    private var translucent = false
    private var forceClip = false
    /**
     * These lateinit scripts are only set in onAttachedToWindow, so blurring before attach would
     * throw.
     */
    private lateinit var renderScript :RenderScript
    private lateinit var blurScript :ScriptIntrinsicBlur
    private lateinit var colorMatrixScript :ScriptIntrinsicColorMatrix
    private var clipBounds = Rect()

    init {
        readAttributes(attrs)
    }

    private fun updateBlurredBitmap() {
        if (drawable != null) {
            blurredBitmap = blurBitmap(getBitmapFromDrawable())
        }
    }

    /**
     * Mutates and returns the same bitmap it receives: the colour matrix writes into a second
     * allocation, then the blur writes back into the first.
     */
    private fun blurBitmap(bitmap: Bitmap) :Bitmap {
        val bitmapAllocation = Allocation.createFromBitmap(renderScript, bitmap)
        val shadowAllocation = Allocation.createTyped(renderScript, bitmapAllocation.type)

        // Translucent shadows keep a dimmed copy of the colors, otherwise the shadow is plain black
        val matrix = if (translucent) {
            Matrix4f(floatArrayOf(0.4f, 0f, 0f, 0f, 0f, 0.4f, 0f, 0f, 0f, 0f, 0.4f, 0f, 0f, 0f, 0f, 0.6f))
        } else {
            Matrix4f(floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0.4f))
        }

        colorMatrixScript.setColorMatrix(matrix)
        colorMatrixScript.forEach(bitmapAllocation, shadowAllocation)

        // getBlurRadius never exceeds 25, which is the largest radius ScriptIntrinsicBlur accepts.
        blurScript.setRadius(getBlurRadius())
        blurScript.setInput(shadowAllocation)
        blurScript.forEach(bitmapAllocation)

        bitmapAllocation.copyTo(bitmap)
        bitmapAllocation.destroy()
        shadowAllocation.destroy()

        return bitmap
    }

    private fun readAttributes(attrs: AttributeSet) {
        context.obtainStyledAttributes(attrs, R.styleable.ElevationImageView).apply {
            // The fallback is the current elevation, which is 0 at this point.
            elevation = getDimensionPixelSize(R.styleable.ElevationImageView_compatEvelation,elevation.toInt()).toFloat()
            drawShadowOnly = getBoolean(R.styleable.ElevationImageView_clipShadow,false)
            // These setters call invalidate, which also clears any cached shadow.
            setTranslucent(getBoolean(R.styleable.ElevationImageView_isTranslucent,false))
            setForceClip(getBoolean(R.styleable.ElevationImageView_forceClip,false))
            recycle()
        }
    }

    /**
     * Renders the drawable into a bitmap larger than the view by the truncated radius on each
     * side, so the blur has room to spread past the image edges.
     */
    private fun getBitmapFromDrawable() : Bitmap {
        val currentDrawable = drawable
        val r = getBlurRadius()
        // Example: for a 100x100 view with r = 12.5, the bitmap is 124x124.
        val w = width + r.toInt() * 2
        val h = height + r.toInt() * 2
        val bitmap = if (w > 0 && h > 0) {
            Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        } else {
            // A 1x1 bitmap is used when the view has no size yet, because createBitmap rejects
            // zero dimensions.
            Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        }
        val canvas = Canvas(bitmap)
        val mat = imageMatrix
        // The offset centres the content inside the margin and respects padding before the image
        // matrix applies scaling.
        canvas.translate((paddingLeft + r), (paddingTop + r))
        if (mat != null) {
            canvas.concat(mat)
        }
        currentDrawable.draw(canvas)
        return bitmap
    }

    /**
     * Radius equals elevation divided by 24dp in pixels, times 25, capped at 25. Example: at
     * density 2, 24dp is 48px, so an elevation of 24px gives 24 / 48 * 25 = 12.5.
     */
    private fun getBlurRadius() =  TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, resources.displayMetrics).let { min((elevation / it * 25f), 25f) }

    private fun setForceClip(forceClip: Boolean) {
        this.forceClip = forceClip
        invalidate()
    }

    private fun setTranslucent(translucent: Boolean) {
        this.translucent = translucent
        invalidate()
    }

    /**
     * Clearing the cache here lets every setter force a shadow rebuild.
     */
    override fun invalidate() {
        blurredBitmap = null
        super.invalidate()
    }

    override fun onAttachedToWindow() {
        if (!isInEditMode) {
            // Turning off the parent's clipping lets the shadow draw beyond this view's bounds.
            if (forceClip) (parent as ViewGroup).clipChildren = false
            renderScript = RenderScript.create(context)
            val element = Element.U8_4(renderScript)
            blurScript = ScriptIntrinsicBlur.create(renderScript, element)
            colorMatrixScript = ScriptIntrinsicColorMatrix.create(renderScript, element)
        }
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        if (!isInEditMode) {
            blurScript.destroy()
            colorMatrixScript.destroy()
            renderScript.destroy()
        }
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        if (!isInEditMode) {
            // Zero elevation skips the shadow entirely.
            if (blurredBitmap == null && elevation > 0f) {
                updateBlurredBitmap()
            }
            drawable?.apply {
                val rect = copyBounds()
                blurredBitmap?.also {
                    canvas.save()
                    canvas.getClipBounds(clipBounds)
                    // The clip widens by twice the radius on each side, so the blurred edge isn't
                    // cut off.
                    clipBounds.inset(-2*getBlurRadius().toInt(), -2*getBlurRadius().toInt())
                    if (forceClip) {
                        canvas.clipRect(clipBounds)
                    } else {
                        canvas.save()
                        canvas.clipRect(clipBounds)
                    }
                    // The shadow shifts left by the full radius but up by only half, so it falls
                    // slightly below the image.
                    canvas.drawBitmap(it, rect.left - getBlurRadius(), rect.top - getBlurRadius() / 2f, null)
                    if (!forceClip) canvas.restore()
                    canvas.restore()
                }
            }
        }
        // With drawShadowOnly the image itself is left out and only its shadow is drawn.
        if (!drawShadowOnly) super.onDraw(canvas)
    }

    /**
     * Stores the value locally in pixels instead of passing it to the platform elevation, so the
     * view draws its own shadow.
     */
    override fun setElevation(elevation: Float) {
        this.elevation = elevation
        invalidate()
    }

    /**
     * Converts dp to pixels so that the radius formula in getBlurRadius receives pixels.
     */
    fun setElevationDp(elevation: Float) {
        this.elevation = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, elevation, resources.displayMetrics)
        invalidate()
    }
}
