/*
 * Declares an empty final class with no fields or methods of its own.
 */
package com.beldatra.gospel.vo;

public final class TaskStartBean {
}
