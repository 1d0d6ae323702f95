/*
 * Parent of BasisView that holds one do-nothing default method.
 */
package service.web.panel;

/**
 * 定义未来的方法，在对应不需要的模块组件，进行重写让原有的
 * 类保持稳定。
 */
public interface ICpBasisView {
    default void testchengpian(){};

}
