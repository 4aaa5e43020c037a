"""Stand-in catalogue: the products of data/products.json and the lookups that the routes share
(a product by id, its stock in an inventory, its summary as product-summary gives it)."""
from server import load_data

PRODUCTS = {p["id"]: p for p in load_data("products.json")["products"]}

# The wishlist part sets this to a function(req) -> {productId: wishlist item id} of the caller.
wishlist_of = None


def product(product_id):
    return PRODUCTS.get(product_id)


def stock(p, inventory_id):
    """Units in the inventory (a store id); the 'default' stock when none is given or known."""
    return p["stock"].get(inventory_id or "default", p["stock"]["default"])


def unit_price(p):
    """The lowest of the product's prices: what one unit costs in the basket."""
    return min(v for v in p["prices"].values() if v)


def image_urls(req, p):
    return ["http://%s%s" % (req.headers.get("Host", "localhost"), path) for path in p["images"]]


def summary(req, p, inventory_id):
    """A product as product-summary answers it (the keys of ProductSummaryResponse)."""
    return {
        "brand": p["brand"], "name": p["name"], "category": p["category"], "prices": p["prices"],
        "images": [{"imageUrl": u} for u in image_urls(req, p)], "stock": stock(p, inventory_id),
        "isBioequivalent": p["isBioequivalent"], "isPreorder": p["isPreorder"],
        "isSubscriptable": p["isSubscriptable"], "prescriptionModel": p["prescriptionModel"], "pum": p["pum"],
        "storePickup": p["storePickup"], "homeDelivery": p["homeDelivery"],
    }
