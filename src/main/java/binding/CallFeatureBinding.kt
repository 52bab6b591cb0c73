package binding

/** The call-button pair card binding under the name CallFeatureAdapter builds it with. */
typealias CallFeatureBinding = databinding.ItemCustomizeBinding
