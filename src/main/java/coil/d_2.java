/*
 * Supplies static default bodies for listener callbacks, each taking an e_2 listener and a
 * coil.request.g_2 request plus event-specific arguments. Methods a through r have empty bodies,
 * so every default does nothing. The other methods add one forwarding layer with arguments passed
 * unchanged: s through z call a through h in order, and A through J call i through r in order. A
 * body added to one default therefore also runs through its forwarder. Loading the class first
 * reads e_2.a in the static initializer.
 */
package coil;

import android.graphics.Bitmap;

import coil.decode.h_2;
import coil.request.m_2;
import coil.request.r_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import u.L_2;
import u.o0_2;

/**
 * Static no-op default implementations for the listener callbacks, with forwarding variants.
 */
public final class d_2 {
    static {
        // Forces initialization of the listener class.
        e_2.b_2 instance = e_2.a;
    }

    /**
     * Calls i with the same listener and request, so A behaves exactly as i does.
     */
    public static void A(e_2 listener, coil.request.g_2 request) {
        i(listener, request);
    }

    public static void B(e_2 listener, coil.request.g_2 request, coil.request.e_2 result) {
        j(listener, request, result);
    }

    public static void C(e_2 listener, coil.request.g_2 request) {
        k(listener, request);
    }

    /**
     * Passes the r_2 result straight to l, whose empty body ignores it.
     */
    public static void D(e_2 listener, coil.request.g_2 request, r_2 result) {
        l(listener, request, result);
    }

    public static void E(e_2 listener, coil.request.g_2 request, coil.size.i_2 size) {
        m(listener, request, size);
    }

    public static void F(e_2 listener, coil.request.g_2 request) {
        n(listener, request);
    }

    /**
     * G and H both take a Bitmap but reach different defaults, o and p, so they must stay paired
     * in that order.
     */
    public static void G(e_2 listener, coil.request.g_2 request, Bitmap bitmap) {
        o(listener, request, bitmap);
    }

    public static void H(e_2 listener, coil.request.g_2 request, Bitmap bitmap) {
        p(listener, request, bitmap);
    }

    public static void I(e_2 listener, coil.request.g_2 request, h4.c_2 transition) {
        q(listener, request, transition);
    }

    public static void J(e_2 listener, coil.request.g_2 request, h4.c_2 transition) {
        r(listener, request, transition);
    }

    /**
     * The decode result is marked nullable, and the empty body never reads it, so a null result
     * passes through without effect.
     */
    @o0_2
    public static void a(e_2 listener, @NotNull coil.request.g_2 request, @NotNull coil.decode.j_2 decoder,
            @NotNull m_2 options, @Nullable h_2 decodeResult) {}

    @o0_2
    public static void b(e_2 listener, @NotNull coil.request.g_2 request, @NotNull coil.decode.j_2 decoder,
            @NotNull m_2 options) {}

    /**
     * The fetch result may be null, like the decode result in a, and nothing here dereferences it.
     */
    @o0_2
    public static void c(e_2 listener, @NotNull coil.request.g_2 request, @NotNull coil.fetch.i_2 fetcher,
            @NotNull m_2 options, @Nullable coil.fetch.h_2 fetchResult) {}

    @o0_2
    public static void d(e_2 listener, @NotNull coil.request.g_2 request, @NotNull coil.fetch.i_2 fetcher,
            @NotNull m_2 options) {}

    /**
     * The string argument is nullable, unlike the Object data taken by f, g and h.
     */
    @L_2
    public static void e(e_2 listener, @NotNull coil.request.g_2 request, @Nullable String value) {}

    @L_2
    public static void f(e_2 listener, @NotNull coil.request.g_2 request, @NotNull Object data) {}

    @L_2
    public static void g(e_2 listener, @NotNull coil.request.g_2 request, @NotNull Object data) {}

    @L_2
    public static void h(e_2 listener, @NotNull coil.request.g_2 request, @NotNull Object data) {}

    @L_2
    public static void i(e_2 listener, @NotNull coil.request.g_2 request) {}

    @L_2
    public static void j(e_2 listener, @NotNull coil.request.g_2 request, @NotNull coil.request.e_2 result) {}

    @L_2
    public static void k(e_2 listener, @NotNull coil.request.g_2 request) {}

    @L_2
    public static void l(e_2 listener, @NotNull coil.request.g_2 request, @NotNull r_2 result) {}

    @L_2
    public static void m(e_2 listener, @NotNull coil.request.g_2 request, @NotNull coil.size.i_2 size) {}

    @L_2
    public static void n(e_2 listener, @NotNull coil.request.g_2 request) {}

    /**
     * o and p carry o0_2 like a through d, while the other defaults carry L_2.
     */
    @o0_2
    public static void o(e_2 listener, @NotNull coil.request.g_2 request, @NotNull Bitmap bitmap) {}

    @o0_2
    public static void p(e_2 listener, @NotNull coil.request.g_2 request, @NotNull Bitmap bitmap) {}

    @L_2
    public static void q(e_2 listener, @NotNull coil.request.g_2 request, @NotNull h4.c_2 transition) {}

    @L_2
    public static void r(e_2 listener, @NotNull coil.request.g_2 request, @NotNull h4.c_2 transition) {}

    /**
     * Forwarders carry no nullness annotations, so a null decoder or options reaches a without a
     * static check at this layer.
     */
    public static void s(e_2 listener, coil.request.g_2 request, coil.decode.j_2 decoder, m_2 options,
            h_2 decodeResult) {
        a(listener, request, decoder, options, decodeResult);
    }

    public static void t(e_2 listener, coil.request.g_2 request, coil.decode.j_2 decoder, m_2 options) {
        b(listener, request, decoder, options);
    }

    public static void u(e_2 listener, coil.request.g_2 request, coil.fetch.i_2 fetcher, m_2 options,
            coil.fetch.h_2 fetchResult) {
        c(listener, request, fetcher, options, fetchResult);
    }

    public static void v(e_2 listener, coil.request.g_2 request, coil.fetch.i_2 fetcher, m_2 options) {
        d(listener, request, fetcher, options);
    }

    /**
     * Passes the string to e unchanged, including null.
     */
    public static void w(e_2 listener, coil.request.g_2 request, String value) {
        e(listener, request, value);
    }

    public static void x(e_2 listener, coil.request.g_2 request, Object data) {
        f(listener, request, data);
    }

    public static void y(e_2 listener, coil.request.g_2 request, Object data) {
        g(listener, request, data);
    }

    /**
     * Last forwarder of the s through z chain, pairing with h.
     */
    public static void z(e_2 listener, coil.request.g_2 request, Object data) {
        h(listener, request, data);
    }
}
