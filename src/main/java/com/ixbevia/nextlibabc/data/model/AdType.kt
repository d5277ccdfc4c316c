/*
 * Four ad source values, with Empty as its own fourth case.
 */
package com.ixbevia.nextlibabc.data.model

enum class AdType{
    Admob,
    Max,
    Owner,
    Empty
}
