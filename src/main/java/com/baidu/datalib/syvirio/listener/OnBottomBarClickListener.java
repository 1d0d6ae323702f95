package com.baidu.datalib.syvirio.listener;

/**
 * Taps on the PPT editor bottom bar.
 */
public interface OnBottomBarClickListener {

    void a();

    void b();

    void c();

    void d(boolean visible, String type);

    void f();

    void g();

    void h(boolean visible, String type);

    void i();

    void j();

    void k();

    void m();

    void o();

    void n();

    void e();

    void l();

    void p();
}
