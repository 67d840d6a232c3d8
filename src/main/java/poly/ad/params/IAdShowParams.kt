package poly.ad.params

/** What a format needs to show an ad, e.g. the container of a banner or native ad. */
interface IAdShowParams
