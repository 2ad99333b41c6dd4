/*
 * Backs a graphics layer with a platform RenderNode: each property setter stores its value and
 * pushes it straight onto the node, so the node mirrors the layer's fields without a separate sync
 * step. Clipping and compositing are derived state, so changes to clip, outline, blend mode, color
 * filter or compositing strategy recompute which node flags to set. Callers place the layer with
 * setPosition, record content with draw, which wraps the node's recording canvas in a DrawParams
 * context, and replay it onto another canvas with drawLayer. The displayListInvalid flag is
 * cleared only after a recording finishes.
 */
package app.graphics

import android.graphics.Matrix
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.RenderNode
import android.os.Build
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isUnspecified
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.CanvasHolder
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RenderEffect
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toAndroidBlendMode
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.Canvas as ComposeCanvas
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.toSize
import app.graphics.drawing.DrawParams

class RenderNodeLayer(
    private val layerId: Long,
    private val canvasHolder: CanvasHolder = CanvasHolder(),
    private val drawParams: DrawParams = DrawParams()
) : GraphicsLayer {
    /**
     * Native node that holds both the transform properties and the recorded display list of this
     * layer.
     */
    private val renderNode = RenderNode("graphicsLayer")

    /**
     * Paint handed to the RenderNode's compositing layer. It carries the blend mode
     * and the color filter and is only created once one of them is set.
     */
    private var paint: Paint? = null
    /**
     * Cached so calculateMatrix reuses one Matrix instead of allocating per call; it stays null
     * until the first call.
     */
    private var matrix: Matrix? = null

    /**
     * outlineIsProvided records whether setOutline got a non-null outline, while outlineClip and
     * clipApplied mirror the flags last sent to the node, so updateClipping calls the node only
     * when a flag actually changes.
     */
    private var outlineIsProvided = false
    private var outlineClip = false
    private var clipApplied = false

    /**
     * Layer size from the last setPosition; it stays Size.Zero until then and is what draw hands
     * to the drawing context.
     */
    private var size = Size.Zero

    init {
        // Starts with no clipping and the Auto strategy; paint is still null here, so the node
        // gets no compositing paint until blendMode or colorFilter is set.
        renderNode.setClipToBounds(false)
        applyCompositingStrategy(renderNode, CompositingStrategy.Auto)
    }

    override var alpha = 1f
        set(value) {
            field = value
            renderNode.setAlpha(value)
        }
    override var blendMode = BlendMode.SrcOver
        set(value) {
            field = value
            // Changing the paint alone is not enough: updateCompositingStrategy re-sends the paint
            // to the node and, since a non-SrcOver mode needs a layer, switches it to Offscreen.
            getPaint().blendMode = value.toAndroidBlendMode()
            updateCompositingStrategy()
        }
    override var colorFilter: ColorFilter? = null
        set(value) {
            field = value
            // A null filter clears it from the shared paint; the strategy update then drops back
            // to the chosen strategy if nothing else needs a layer.
            getPaint().setColorFilter(value?.asAndroidColorFilter())
            updateCompositingStrategy()
        }
    override var pivotOffset = Offset.Unspecified
        set(value) {
            field = value
            // Unspecified resets the node's pivot so it uses the centre of its bounds; any other
            // offset is applied as an explicit pivot.
            if (value.isUnspecified) {
                renderNode.resetPivot()
            } else {
                renderNode.setPivotX(value.x)
                renderNode.setPivotY(value.y)
            }
        }
    override var scaleX = 1f
        set(value) {
            field = value
            renderNode.setScaleX(value)
        }
    override var scaleY = 1f
        set(value) {
            field = value
            renderNode.setScaleY(value)
        }
    override var translationX = 0f
        set(value) {
            field = value
            renderNode.setTranslationX(value)
        }
    override var translationY = 0f
        set(value) {
            field = value
            renderNode.setTranslationY(value)
        }
    override var shadowElevation = 0f
        set(value) {
            field = value
            renderNode.setElevation(value)
        }
    override var ambientShadowColor = Color.Black
        set(value) {
            field = value
            renderNode.setAmbientShadowColor(value.toArgb())
        }
    override var spotShadowColor = Color.Black
        set(value) {
            field = value
            renderNode.setSpotShadowColor(value.toArgb())
        }
    override var rotationX = 0f
        set(value) {
            field = value
            renderNode.setRotationX(value)
        }
    override var rotationY = 0f
        set(value) {
            field = value
            renderNode.setRotationY(value)
        }
    override var rotationZ = 0f
        set(value) {
            field = value
            renderNode.setRotationZ(value)
        }
    override var cameraDistance = 8f
        set(value) {
            field = value
            renderNode.setCameraDistance(value)
        }
    override var clip = false
        set(value) {
            field = value
            updateClipping()
        }
    override var compositingStrategy = CompositingStrategy.Auto
        set(value) {
            field = value
            updateCompositingStrategy()
        }

    // The effect is kept by the layer and handed to the RenderNode
    override var renderEffect: RenderEffect? = null
        set(value) {
            field = value
            // RenderNode accepts effects only from API 31; on older versions the value is kept in
            // the field but not sent to the node.
            if (Build.VERSION.SDK_INT >= 31) {
                RenderEffectHelper.setRenderEffect(renderNode, value)
            }
        }

    // Indicates whether or not the display list recording is invalid
    override var displayListInvalid: Boolean = true

    private fun updateClipping() {
        // With clip on, a provided outline takes over from bounds clipping: clip=true with an
        // outline gives clipToOutline true and clipToBounds false, and a later setOutline(null)
        // flips them back.
        val isClipping = clip && !outlineIsProvided
        val isClippingOutline = clip && outlineIsProvided
        if (isClipping != clipApplied) {
            clipApplied = isClipping
            renderNode.setClipToBounds(isClipping)
        }
        if (isClippingOutline != outlineClip) {
            outlineClip = isClippingOutline
            renderNode.setClipToOutline(isClippingOutline)
        }
    }

    /**
     * Helper function to apply the provided strategy to the RenderNode layer.
     */
    private fun applyCompositingStrategy(
        node: RenderNode,
        strategy: CompositingStrategy
    ) {
        // Offscreen forces a compositing layer drawn with paint; ModulateAlpha skips the layer and
        // declares no overlapping rendering so alpha is applied per draw; anything else leaves the
        // layer off but keeps overlapping rendering on.
        if (strategy == CompositingStrategy.Offscreen) {
            node.setUseCompositingLayer(true, paint)
            node.setHasOverlappingRendering(true)
        } else if (strategy == CompositingStrategy.ModulateAlpha) {
            node.setUseCompositingLayer(false, paint)
            node.setHasOverlappingRendering(false)
        } else {
            node.setUseCompositingLayer(false, paint)
            node.setHasOverlappingRendering(true)
        }
    }

    /**
     * Lazily creates the paint on first use and caches it, so later calls reuse the same instance.
     */
    private fun getPaint(): Paint = paint ?: Paint().also {
        paint = it
    }

    /**
     * True when content cannot be drawn directly: a non-default blend mode, a color filter or a
     * render effect needs rendering through a separate layer, whatever strategy was chosen.
     */
    private fun needsCompositingLayer(): Boolean =
        compositingStrategy == CompositingStrategy.Offscreen ||
            blendMode != BlendMode.SrcOver ||
            colorFilter != null ||
            renderEffect != null

    /**
     * For example, blendMode = Multiply with strategy Auto applies Offscreen, and setting it back
     * to SrcOver with no filter or effect returns to Auto.
     */
    private fun updateCompositingStrategy() {
        if (needsCompositingLayer()) {
            applyCompositingStrategy(
                renderNode,
                CompositingStrategy.Offscreen
            )
        } else {
            applyCompositingStrategy(
                renderNode,
                this.compositingStrategy
            )
        }
    }

    override fun setOutline(outline: Outline?, outlineSize: IntSize) {
        // The node takes the outline as is; clipping is re-evaluated because a null or non-null
        // outline decides between bounds and outline clipping.
        renderNode.setOutline(outline)
        outlineIsProvided = outline != null
        updateClipping()
    }

    override fun setPosition(x: Int, y: Int, size: IntSize) {
        // RenderNode takes left, top, right, bottom, so x=10, y=20 with a 100x50 size gives bounds
        // (10, 20, 110, 70).
        renderNode.setPosition(x, y, x + size.width, y + size.height)
        this.size = size.toSize()
    }

    override fun draw(
        density: Density,
        layoutDirection: LayoutDirection,
        layer: GraphicsLayerHandle,
        block: DrawParams.() -> Unit
    ) {
        // endRecording in finally closes the recording even if block throws, and in that case
        // displayListInvalid stays set.
        val recordingCanvas = renderNode.beginRecording()
        try {
            // canvasHolder wraps the native recording canvas as a Compose canvas, and the draw
            // context is filled with density, direction, layer, current size and that canvas
            // before block runs against drawParams.
            canvasHolder.drawInto(recordingCanvas) {
                with(drawParams.drawContext) {
                    this.density = density
                    this.layoutDirection = layoutDirection
                    graphicsLayer = layer
                    size = this@RenderNodeLayer.size
                    canvas = this@drawInto
                }
                drawParams.block()
            }
        } finally {
            renderNode.endRecording()
        }
        displayListInvalid = false
    }

    override fun drawLayer(canvas: ComposeCanvas) {
        // Replays the recorded display list on the target canvas with the node's position,
        // transforms, alpha and clipping applied.
        canvas.nativeCanvas.drawRenderNode(renderNode)
    }

    override fun calculateMatrix(): Matrix {
        // The same Matrix instance is returned each time and overwritten on the next call, so
        // callers that keep it must copy it.
        val currentMatrix = this.matrix ?: Matrix().also { this.matrix = it }
        renderNode.getMatrix(currentMatrix)
        return currentMatrix
    }

    override fun discardDisplayList() {
        // Frees the recording; hasDisplayList reports false until draw records again.
        renderNode.discardDisplayList()
    }

    override fun hasDisplayList(): Boolean = renderNode.hasDisplayList()
}
