// Stand-ins for an ad SDK's gateway protocol enums (ad SDK, not rebuilt): only the unspecified
// value is known to the stand-in; forNumber gives null for any other number.
package gateway.v1

import com.google.protobuf.Internal.EnumLite

class AdRequestOuterClass {
    enum class AdRequestType : EnumLite {
        AD_REQUEST_TYPE_UNSPECIFIED;

        companion object {
            fun forNumber(number: Int): AdRequestType? = entries.getOrNull(number)
        }
    }
}

class ClientInfoOuterClass {
    enum class Platform : EnumLite {
        PLATFORM_UNSPECIFIED;

        companion object {
            fun forNumber(number: Int): Platform? = entries.getOrNull(number)
        }
    }
}

class DeveloperConsentOuterClass {
    enum class DeveloperConsentType : EnumLite {
        DEVELOPER_CONSENT_TYPE_UNSPECIFIED;

        companion object {
            fun forNumber(number: Int): DeveloperConsentType? = entries.getOrNull(number)
        }
    }
}

class DiagnosticEventRequestOuterClass {
    enum class DiagnosticEventType : EnumLite {
        DIAGNOSTIC_EVENT_TYPE_UNSPECIFIED;

        companion object {
            fun forNumber(number: Int): DiagnosticEventType? = entries.getOrNull(number)
        }
    }
}
