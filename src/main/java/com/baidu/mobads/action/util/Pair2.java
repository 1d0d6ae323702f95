/*
 * Holds two values of possibly different types, created only through of, with equality and hashing
 * defined over both members.
 */
package com.baidu.mobads.action.util;

public final class Pair2<A,B> {

	public A first;
	public B second;
	
	public static <A,B> Pair2<A,B> of(A a, B b)
	{
		Pair2<A,B> p = new Pair2<A,B>(a,b);
		return p;
	}
	
	public A getFirst(){
		return this.first;
	}
	
	/**
	 * The constructor is private, so of is the only way to create an instance.
	 */
	private Pair2(A a, B b)
	{
		this.first = a;
		this.second = b;
	}
	
	
	@Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // This is an exact class check. Together with the null-safe member checks below, two pairs
        // are equal when each member is null in both or equals the other's.
        if (Pair2.class != obj.getClass())
            return false;
        Pair2<?,?> other = (Pair2<?,?>) obj;
        if (first == null) {
            if (other.first != null)
                return false;
        } else if (!first.equals(other.first))
            return false;
        if (second == null) {
            if (other.second != null)
                return false;
        } else if (!second.equals(other.second))
            return false;
        return true;
    }
	
	@Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Null members hash as 0, so a pair of two nulls hashes to 31 * (31 * 1 + 0) + 0 = 961.
        result = prime * result + ((first == null) ? 0 : first.hashCode());
        result = prime * result + ((second == null) ? 0 : second.hashCode());
        return result;
    }
}
