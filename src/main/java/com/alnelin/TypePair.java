package com.alnelin;

/**
 * @param <T1> 第一个的类型
 * @param <T2> 第二个的类型
 */
public interface TypePair<T1, T2> {
}
