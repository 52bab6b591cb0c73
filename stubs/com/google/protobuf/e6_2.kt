// Stand-in for a renamed protobuf Internal.EnumLite (library internal).
package com.google.protobuf

interface e6_2
