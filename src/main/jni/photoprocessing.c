/*
 * photoprocessing: the editor's native image work. The twelve filters of NativeProcessing run over
 * ARGB pixel arrays; the warp brush of WarpView pushes pixels along a stroke, weighted by the
 * fall-off table that WarpActivity.initArray prepares.
 */
#include <jni.h>
#include <math.h>
#include <stdlib.h>
#include <string.h>

#define A(p) (((p) >> 24) & 0xff)
#define R(p) (((p) >> 16) & 0xff)
#define G(p) (((p) >> 8) & 0xff)
#define B(p) ((p) & 0xff)

static int clamp255(float v) {
    return v < 0 ? 0 : (v > 255 ? 255 : (int) (v + 0.5f));
}

static int pack(int a, float r, float g, float b) {
    return (a << 24) | (clamp255(r) << 16) | (clamp255(g) << 8) | clamp255(b);
}

static float luma(float r, float g, float b) {
    return 0.299f * r + 0.587f * g + 0.114f * b;
}

/* Contrast about mid-grey, then saturation about the pixel's luma. */
static void contrast_saturation(float *r, float *g, float *b, float contrast, float saturation) {
    float l;
    *r = (*r - 128) * contrast + 128;
    *g = (*g - 128) * contrast + 128;
    *b = (*b - 128) * contrast + 128;
    l = luma(*r, *g, *b);
    *r = l + (*r - l) * saturation;
    *g = l + (*g - l) * saturation;
    *b = l + (*b - l) * saturation;
}

/* S-shaped curve on 0..255, stronger as k grows; k < 0 flattens. */
static float s_curve(float v, float k) {
    float x = v / 255.0f;
    float s = x + k * x * (1 - x) * (2 * x - 1);
    return s * 255.0f;
}

/* Each channel stretched to the full range, then a mild gamma lift. */
static void instafix(jint *px, int n) {
    int lo[3] = {255, 255, 255}, hi[3] = {0, 0, 0};
    int i, c;
    for (i = 0; i < n; i++) {
        int v[3] = {R(px[i]), G(px[i]), B(px[i])};
        for (c = 0; c < 3; c++) {
            if (v[c] < lo[c]) lo[c] = v[c];
            if (v[c] > hi[c]) hi[c] = v[c];
        }
    }
    for (i = 0; i < n; i++) {
        int v[3] = {R(px[i]), G(px[i]), B(px[i])};
        float o[3];
        for (c = 0; c < 3; c++) {
            float x = hi[c] > lo[c] ? (float) (v[c] - lo[c]) / (hi[c] - lo[c]) : v[c] / 255.0f;
            o[c] = powf(x, 0.85f) * 255.0f;
        }
        px[i] = pack(A(px[i]), o[0], o[1], o[2]);
    }
}

/* Local contrast: each pixel pushed away from the mean of its neighbourhood (integral image). */
static void hdr(jint *px, int w, int h) {
    int rad = (w > h ? w : h) / 40 + 2;
    double *sum = calloc((size_t) (w + 1) * (h + 1) * 3, sizeof(double));
    int x, y, c;
    if (!sum) return;
    for (y = 0; y < h; y++) {
        for (x = 0; x < w; x++) {
            jint p = px[y * w + x];
            int v[3] = {R(p), G(p), B(p)};
            for (c = 0; c < 3; c++) {
                size_t i = ((size_t) (y + 1) * (w + 1) + x + 1) * 3 + c;
                sum[i] = v[c] + sum[i - 3] + sum[i - (size_t) (w + 1) * 3] - sum[i - (size_t) (w + 2) * 3];
            }
        }
    }
    for (y = 0; y < h; y++) {
        int y0 = y - rad < 0 ? 0 : y - rad, y1 = y + rad + 1 > h ? h : y + rad + 1;
        for (x = 0; x < w; x++) {
            int x0 = x - rad < 0 ? 0 : x - rad, x1 = x + rad + 1 > w ? w : x + rad + 1;
            double area = (double) (x1 - x0) * (y1 - y0);
            jint p = px[y * w + x];
            float v[3] = {R(p), G(p), B(p)}, o[3];
            for (c = 0; c < 3; c++) {
                double s = sum[((size_t) y1 * (w + 1) + x1) * 3 + c] - sum[((size_t) y0 * (w + 1) + x1) * 3 + c]
                           - sum[((size_t) y1 * (w + 1) + x0) * 3 + c] + sum[((size_t) y0 * (w + 1) + x0) * 3 + c];
                float mean = (float) (s / area);
                o[c] = v[c] + 1.5f * (v[c] - mean);
            }
            contrast_saturation(&o[0], &o[1], &o[2], 1.1f, 1.3f);
            px[y * w + x] = pack(A(p), o[0], o[1], o[2]);
        }
    }
    free(sum);
}

static void filter_pixel(jint *p, int filter, float fx, float fy) {
    float r = R(*p), g = G(*p), b = B(*p), l, o[3];
    float vignette = 1.0f - 0.35f * (fx * fx + fy * fy);
    switch (filter) {
        case 2: /* Ansel: high-contrast black and white */
            l = s_curve(luma(r, g, b), 1.2f);
            r = g = b = l;
            break;
        case 3: /* Testino: warm, punchy colour */
            contrast_saturation(&r, &g, &b, 1.3f, 1.4f);
            r += 12;
            b -= 8;
            break;
        case 4: /* XPro: cross-processed curves, yellow highlights, vignette */
            r = s_curve(r, 0.9f);
            g = s_curve(g, 0.6f);
            b = b * 0.7f + 40;
            r *= vignette;
            g *= vignette;
            b *= vignette;
            break;
        case 5: /* Retro: faded, yellowed, lifted blacks, vignette */
            contrast_saturation(&r, &g, &b, 0.75f, 0.7f);
            r = (r + 20) * vignette;
            g = (g + 12) * vignette;
            b = (b - 10) * vignette;
            break;
        case 6: /* B & W: plain luminance */
            r = g = b = luma(r, g, b);
            break;
        case 7: /* Sepia */
            o[0] = 0.393f * r + 0.769f * g + 0.189f * b;
            o[1] = 0.349f * r + 0.686f * g + 0.168f * b;
            o[2] = 0.272f * r + 0.534f * g + 0.131f * b;
            r = o[0];
            g = o[1];
            b = o[2];
            break;
        case 8: /* Cyano: cyanotype blue monochrome */
            l = luma(r, g, b);
            r = l * 0.55f;
            g = l * 0.8f + 20;
            b = l * 0.95f + 45;
            break;
        case 9: /* Georgia: soft, bright and warm */
            contrast_saturation(&r, &g, &b, 0.85f, 1.1f);
            r = r * 1.05f + 28;
            g = g * 1.02f + 18;
            b = b + 4;
            break;
        case 10: /* Sahara: sandy, desaturated and warm */
            contrast_saturation(&r, &g, &b, 0.9f, 0.55f);
            r += 22;
            g += 8;
            b -= 20;
            break;
        default:
            return;
    }
    *p = pack(A(*p), r, g, b);
}

JNIEXPORT void JNICALL
Java_net_talriren_editor_utils_NativeProcessing_filterPixels(JNIEnv *env, jclass cls, jintArray pixels,
                                                             jint width, jint height, jint filter) {
    jint *px = (*env)->GetIntArrayElements(env, pixels, NULL);
    int n = width * height, x, y;
    if (filter == 1) {
        instafix(px, n);
    } else if (filter == 11) {
        hdr(px, width, height);
    } else {
        for (y = 0; y < height; y++) {
            for (x = 0; x < width; x++) {
                /* position relative to the centre, -1..1, for the vignettes */
                float fx = width > 1 ? 2.0f * x / (width - 1) - 1 : 0;
                float fy = height > 1 ? 2.0f * y / (height - 1) - 1 : 0;
                filter_pixel(&px[y * width + x], filter, fx, fy);
            }
        }
    }
    (*env)->ReleaseIntArrayElements(env, pixels, px, 0);
}

/* Warp brush fall-off by squared distance from the brush centre: 1 at the centre, 0 at the edge. */
#define FALLOFF_SIZE 256
static float falloff[FALLOFF_SIZE];

JNIEXPORT jint JNICALL
Java_net_talriren_editor_ui_activity_WarpActivity_initArray(JNIEnv *env, jobject thiz) {
    int i;
    for (i = 0; i < FALLOFF_SIZE; i++) {
        float t = 1.0f - (float) i / (FALLOFF_SIZE - 1);
        falloff[i] = t * t;
    }
    return FALLOFF_SIZE;
}

static jint sample(const jint *src, int w, int h, float sx, float sy) {
    int x0, y0, x1, y1, c, shift;
    float ax, ay;
    jint out = 0;
    if (sx < 0) sx = 0;
    if (sy < 0) sy = 0;
    if (sx > w - 1) sx = w - 1;
    if (sy > h - 1) sy = h - 1;
    x0 = (int) sx;
    y0 = (int) sy;
    x1 = x0 + 1 < w ? x0 + 1 : x0;
    y1 = y0 + 1 < h ? y0 + 1 : y0;
    ax = sx - x0;
    ay = sy - y0;
    for (c = 0; c < 4; c++) {
        shift = c * 8;
        float top = ((src[y0 * w + x0] >> shift) & 0xff) * (1 - ax) + ((src[y0 * w + x1] >> shift) & 0xff) * ax;
        float bottom = ((src[y1 * w + x0] >> shift) & 0xff) * (1 - ax) + ((src[y1 * w + x1] >> shift) & 0xff) * ax;
        out |= (jint) clamp255(top * (1 - ay) + bottom * ay) << shift;
    }
    return out;
}

/*
 * One brush step: each pixel within radius of (cx, cy) takes the source pixel (dx, dy) behind it,
 * scaled by the fall-off, so the picture is pushed along the stroke.
 */
JNIEXPORT void JNICALL
Java_net_talriren_editor_ui_view_WarpView_warp(JNIEnv *env, jclass cls, jintArray source, jintArray target,
                                               jint w, jint h, jfloat cx, jfloat cy, jfloat dx, jfloat dy,
                                               jfloat radius) {
    jint *src = (*env)->GetIntArrayElements(env, source, NULL);
    jint *dst = (*env)->GetIntArrayElements(env, target, NULL);
    int x, y;
    int xs = (int) floorf(cx - radius), xe = (int) ceilf(cx + radius);
    int ys = (int) floorf(cy - radius), ye = (int) ceilf(cy + radius);
    if (xs < 0) xs = 0;
    if (ys < 0) ys = 0;
    if (xe > w - 1) xe = w - 1;
    if (ye > h - 1) ye = h - 1;
    for (y = ys; y <= ye; y++) {
        for (x = xs; x <= xe; x++) {
            float d2 = ((x - cx) * (x - cx) + (y - cy) * (y - cy)) / (radius * radius);
            float weight;
            if (d2 >= 1) continue;
            weight = falloff[(int) (d2 * (FALLOFF_SIZE - 1))];
            dst[y * w + x] = sample(src, w, h, x - dx * weight, y - dy * weight);
        }
    }
    (*env)->ReleaseIntArrayElements(env, source, src, JNI_ABORT);
    (*env)->ReleaseIntArrayElements(env, target, dst, 0);
}
