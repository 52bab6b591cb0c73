// Stand-in for a renamed Glide pooled object (library internal).
package com.bumptech.glide.load.engine

class c0_2
