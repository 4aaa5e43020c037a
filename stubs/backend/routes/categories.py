"""Stand-in of the online shop's categories (those of the catalogue's products) and of the product search by
refinement: a category refinement matches the products of that category, a bioequivalent
sub-category those that share it; each product as product-summary gives it, with the asked
inventory's stock."""
import catalog
from server import route


@route("GET", r"/product-service/categories")
def categories(req):
    found = {p["categoryId"]: p["category"] for p in catalog.PRODUCTS.values()}
    return [{"id": cid, "name": name, "refine": cid} for cid, name in found.items()]


@route("GET", r"/product-service/products/search")
def search(req):
    refine, inventory = set(req.args("refine[]")), req.arg("inventoryId")
    return {p["id"]: catalog.summary(req, p, inventory) for p in catalog.PRODUCTS.values()
            if refine & {p["categoryId"], p.get("bioequivalentSubCategoryId")}}
