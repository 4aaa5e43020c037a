"""Stand-in of the product detail: a product of the catalogue with its stock in the asked inventory,
its image groups, and its pickup availability (store pickup with stock there)."""
import catalog
from server import route, error


@route("GET", r"/product-service/products/([\w-]+)/detail")
def detail(req):
    p = catalog.product(req.groups[0])
    if not p:
        return error(404, "unknown product")
    stock = catalog.stock(p, req.arg("inventoryId"))
    return dict(
        {k: p.get(k) for k in ("id", "name", "brand", "description", "pum", "prices", "isPreorder", "isBioequivalent",
                               "bioequivalentSubCategoryId", "homeDelivery", "storePickup", "isSubscriptable",
                               "prescriptionModel", "notation")},
        stock=stock, ribbons=p.get("ribbons", []), availableForInStorePickup=p["storePickup"] and stock > 0,
        imageGroups=[{"imageUrls": [{"imageUrl": u} for u in catalog.image_urls(req, p)]}],
    )
